/*
 * Combines RecognitionParams and Annotated and declares nothing of its own; T appears in no member
 * here.
 */
package app.reflect;

public interface RecognitionTask<T> extends RecognitionParams, Annotated {
}
