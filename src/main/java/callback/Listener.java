/*
 * A bare success-or-failure callback that carries no result data.
 */
package callback;

public interface Listener {
    void onSuccess();

    void onError();
}
