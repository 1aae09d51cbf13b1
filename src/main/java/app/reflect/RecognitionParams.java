/*
 * Marker interface with no members, so implementing it is its whole content.
 */
package app.reflect;

public interface RecognitionParams {
}
