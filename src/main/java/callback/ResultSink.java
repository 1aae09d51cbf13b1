/*
 * Receives a list of result strings and whether the operation succeeded.
 */
package callback;

import java.util.List;

public interface ResultSink {
    void deliver(List<String> results, boolean success);
}
