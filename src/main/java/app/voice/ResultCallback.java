/*
 * Listener that, on success, passes a fixed list of results to a ResultSink with the flag true;
 * errors are ignored, and a null sink skips delivery.
 */
package app.voice;

import java.util.List;

import callback.Listener;
import callback.ResultSink;

public final class ResultCallback implements Listener {

    public final ResultSink sink;
    public final List<String> results;

    public ResultCallback(ResultSink sink, List<String> results) {
        this.sink = sink;
        this.results = results;
    }

    @Override
    public void onSuccess() {
        if (sink != null) {
            sink.deliver(results, true);
        }
    }

    @Override
    public void onError() {
    }
}
