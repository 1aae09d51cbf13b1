/*
 * A recorder failure whose message is the name of its error code.
 */
package recorder;

public class RecorderException extends Exception {
    public final RecorderErrorCode errorCode;

    public RecorderException(RecorderErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }
}
