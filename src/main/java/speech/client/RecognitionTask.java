/*
 * Runs one recognition on its own thread: run() starts the audio source, record() packs what it
 * reads into the slice buffer, and send() posts each slice of at least 200 ms, folding every
 * answer into the sentences map. When stop, cancel, end of audio or silence ends the loop, run()
 * posts the rest with end=1 and stops the source. Unless a request failed or the task was
 * cancelled, it then reports the sentences joined in order. setStateListener must be called before
 * run().
 */
package speech.client;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import audio.AudioSource;
import callback.RecordStateListener;
import callback.ResultCallback;
import configuration.RecognizerConfig;
import exception.ServerException;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import recognition.RecognitionOptions;
import recognition.RecognitionRequest;
import recognition.RecognitionResult;
import recorder.RecorderException;

/**
 * One recognition: reads the source's audio and posts it slice by slice to the service, whose
 * answers are JSON: {"code": 0, "message": "", "text": "...", "final": 0 or 1}. Code 0 is a result,
 * with final 1 on the answer that closes a sentence; any other code is an error.
 */
public final class RecognitionTask implements Runnable {
    /** 16 kHz mono: 16 samples a millisecond. */
    private static final int SAMPLES_PER_MS = 16;
    /** Audio sent in one slice, in ms. */
    private static final int SLICE_MS = 200;
    /** Audio quieter than this, in dB, is silence. */
    private static final int SILENCE_VOLUME = 40;
    private static final MediaType PCM = MediaType.get("application/octet-stream");

    private final RecognitionRequest request;
    private final RecognitionParams params;
    private final RecognizerConfig config;
    private final OkHttpClient httpClient;
    private final String voiceId = UUID.randomUUID().toString();
    /** The latest text of each sentence, by order. */
    private final Map<Integer, String> sentences = new TreeMap<>();
    /** Audio read but not sent yet, little-endian. */
    private final ByteArrayOutputStream slice = new ByteArrayOutputStream();
    private ResultCallback callback;
    private RecordStateListener stateListener;
    private volatile boolean stopped;
    private volatile boolean cancelled;
    private int seq;
    private int order;

    public RecognitionTask(RecognitionRequest request, RecognitionRequest settings, RecognitionParams params,
            RecognizerConfig config, OkHttpClient httpClient, ResultCallback listener) {
        this.request = request;
        this.params = params;
        this.config = config;
        this.httpClient = httpClient;
        this.callback = listener;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setStateListener(RecordStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** Ends the recognition with its whole text. */
    public void stop() {
        stopped = true;
    }

    /** Ends the recognition without a result. */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        AudioSource source = params.audioSource;
        try {
            source.start();
        } catch (RecorderException e) {
            callback.onFailure(request, e, null, null);
            return;
        }
        // Reached only once the source has started; a start failure goes to onFailure, and neither
        // state callback runs.
        stateListener.onStartRecord(request);
        boolean ok = record(source, config.options);
        if (ok && !cancelled) {
            // Whatever is left in the slice buffer goes out as the closing request, even nothing
            // when a full slice was just sent and reset.
            ok = send(slice.toByteArray(), true);
        }
        source.stop();
        stateListener.onStopRecord(request);
        // cancelled is checked again because cancel() may arrive during the closing request; a
        // cancelled task reports neither success nor failure.
        if (ok && !cancelled) {
            StringBuilder text = new StringBuilder();
            for (String sentence : sentences.values()) {
                text.append(sentence);
            }
            callback.onSuccess(request, text.toString());
        }
    }

    /**
     * Reads and sends whole slices until stop, cancel, the end of the source or the silence
     * timeout; false when a slice failed.
     */
    private boolean record(AudioSource source, RecognitionOptions options) {
        short[] buffer = new short[SAMPLES_PER_MS * SLICE_MS];
        int audioMs = 0;
        int lastVolumeMs = 0;
        int silentMs = 0;
        while (!stopped && !cancelled) {
            int read = source.read(buffer, buffer.length);
            // A negative count means the source ended; record() still returns true, so the rest is
            // sent and success is reported.
            if (read < 0) {
                break;
            }
            stateListener.onNextAudioData(buffer, read);
            int volume = volume(buffer, read);
            // Integer division: 3200 samples count as 200 ms, but 10 samples count as 0, so very
            // short reads add nothing to the volume interval or the silence timer.
            int readMs = read / SAMPLES_PER_MS;
            audioMs += readMs;
            if (audioMs - lastVolumeMs >= options.getVolumeCallbackInterval()) {
                stateListener.onVoiceVolume(request, volume);
                lastVolumeMs = audioMs;
            }
            // write keeps only the low 8 bits, so writing the low byte and then the high byte
            // gives little-endian order: 0x1234 becomes 0x34, 0x12.
            for (int i = 0; i < read; i++) {
                slice.write(buffer[i]);
                slice.write(buffer[i] >> 8);
            }
            // 6400 bytes is 200 ms; after short reads the buffer can grow past that, and it is
            // then sent whole, not split.
            if (slice.size() >= SAMPLES_PER_MS * SLICE_MS * 2) {
                // fail() has already reported the failure; returning false keeps run() from
                // sending the closing request or reporting success.
                if (!send(slice.toByteArray(), false)) {
                    return false;
                }
                slice.reset();
            }
            // Only consecutive quiet audio counts, and one read at 40 dB or more resets it; with a
            // 2000 ms timeout and 200 ms silent reads, the loop ends after the tenth read.
            silentMs = volume < SILENCE_VOLUME ? silentMs + readMs : 0;
            if (options.getSilentDetectTimeout() && silentMs >= options.getSilenceTimeout()) {
                break;
            }
        }
        return true;
    }

    /** The loudness of the samples in dB, 0 for silence. */
    private static int volume(short[] buffer, int length) {
        if (length <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += buffer[i] * (double) buffer[i];
        }
        double rms = Math.sqrt(sum / length);
        // An rms below 1 would give a negative or infinite logarithm, so it maps to 0; samples all
        // at 1234 give about 61.8 dB, returned as 61.
        return rms < 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    /** Sends one slice and reports its answer; false when it failed. */
    private boolean send(byte[] audio, boolean end) {
        // seq++ uses the current count and then advances it, so the first request goes out as seq
        // 0.
        HttpUrl url = HttpUrl.get(config.serverUrl).newBuilder()
                .addQueryParameter("appid", String.valueOf(config.appId))
                .addQueryParameter("secretid", config.secretId)
                .addQueryParameter("voice_id", voiceId)
                .addQueryParameter("seq", String.valueOf(seq++))
                .addQueryParameter("end", end ? "1" : "0")
                .addQueryParameter("engine_model_type", params.engineModel)
                .addQueryParameter("voice_format", String.valueOf(params.voiceFormat))
                .addQueryParameter("filter_dirty", String.valueOf(params.filterDirtyWords))
                .addQueryParameter("filter_modal", String.valueOf(params.filterModalWords))
                .addQueryParameter("filter_punc", String.valueOf(params.filterPunctuation))
                .addQueryParameter("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .build();
        Request httpRequest = new Request.Builder()
                .url(url)
                .header("Authorization", config.credentialProvider.sign(url.encodedQuery()))
                .header("X-Token", config.token)
                .post(RequestBody.create(audio, PCM))
                .build();
        String body = null;
        try (Response response = httpClient.newCall(httpRequest).execute()) {
            // The body is read before the status check so that every failure can pass the raw
            // answer to onFailure.
            body = response.body().string();
            if (!response.isSuccessful()) {
                return fail(new ServerException(response.code(), response.message()), body);
            }
            JSONObject answer = new JSONObject(body);
            int code = answer.getInt("code");
            if (code != 0) {
                return fail(new ServerException(code, answer.optString("message")), body);
            }
            String text = answer.optString("text");
            // A non-final answer overwrites the current sentence's text; a final one stores its
            // text and then advances order, so the next answer opens a new entry.
            sentences.put(order, text);
            RecognitionResult result = new RecognitionResult(text);
            if (answer.optInt("final") == 1) {
                callback.onSegmentSuccess(request, result, order++);
            } else {
                callback.onSliceSuccess(request, result, order);
            }
            return true;
        } catch (IOException | JSONException e) {
            // Transport and parse failures use code -1; body is still null if the call failed
            // before the answer was read.
            return fail(new ServerException(-1, e.toString()), body);
        }
    }

    private boolean fail(ServerException exception, String response) {
        callback.onFailure(request, null, exception, response);
        return false;
    }
}
