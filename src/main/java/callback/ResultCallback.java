package callback;

import exception.ServerException;
import recognition.RecognitionRequest;
import recognition.RecognitionResult;
import recorder.RecorderException;

/**
 * Results of a recognition: each slice of a sentence, each whole sentence (order counts the
 * sentences), the whole text at the end, or the failure.
 */
public interface ResultCallback {
    void onSliceSuccess(RecognitionRequest request, RecognitionResult result, int order);

    void onSegmentSuccess(RecognitionRequest request, RecognitionResult result, int order);

    void onSuccess(RecognitionRequest request, String result);

    void onFailure(RecognitionRequest request, RecorderException clientException, ServerException serverException,
            String response);
}
