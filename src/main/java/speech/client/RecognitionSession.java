/*
 * Manages one recognition session. It holds an OkHttp client that is shared by all sessions, with
 * a count kept under the class lock, and a single-thread executor that runs RecognitionTask
 * objects. startRecognition builds parameters from the settings object and submits a task. cancel
 * and stopTask end the current task and clear it. close stops the task, shuts the executor down
 * and releases this session's share of the client. Instance methods lock on the session itself, so
 * changes to the current task reference happen under one monitor.
 */
package speech.client;

import okhttp3.OkHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class RecognitionSession {
    public final ExecutorService executor;
    public final callback.ResultCallback listener;
    /**
     * Guarded by the session's monitor; it is null before the first start and again after cancel,
     * stopTask or close.
     */
    public RecognitionTask currentTask;
    public configuration.RecognizerConfig config;
    public configuration.TimeoutSettings timeouts;

    // One HTTP client is shared by all open sessions; refCount tracks how many hold it.
    public static volatile OkHttpClient sharedHttpClient;
    /**
     * Changed only inside the class lock: each constructed session adds one through getHttpClient,
     * and each close removes one.
     */
    public static volatile int refCount;
    public String tag = RecognitionSession.class.getName();

    public RecognitionSession(configuration.RecognizerConfig recognizerConfig, configuration.TimeoutSettings to, callback.ResultCallback l) {
        config = recognizerConfig;
        timeouts = to;
        listener = l;
        // This must run after timeouts is assigned, because the session that first builds the
        // client sets its timeouts, and every later session reuses that client whatever timeouts
        // it was given.
        sharedHttpClient = getHttpClient();
        executor = Executors.newSingleThreadExecutor();
    }

    public void close() {
        synchronized (this) {
            // The task is stopped before the executor is shut down, so nothing new is left for the
            // executor to run.
            stopTask();
            executor.shutdown();
        }

        // Example: with two open sessions refCount is 2. The first close leaves 1 and keeps the
        // client; the second leaves 0 and drops the static reference, so the next session builds a
        // fresh one.
        synchronized (RecognitionSession.class) {
            refCount--;
            if (sharedHttpClient != null && refCount < 1) {
                sharedHttpClient = null;
            }
        }
    }

    public final OkHttpClient getHttpClient() {
        synchronized (RecognitionSession.class) {
            refCount++;
            // The client is built only when no reference is held, so the builder settings below
            // apply once per sharing period.
            if (sharedHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .retryOnConnectionFailure(true)
                        .proxy(null)
                        .hostnameVerifier(new HostnameVerifier() {
                            // Certificates are always checked against the recognition service host.
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify("asr.cloud.tencent.com", session);
                            }
                        });
                builder.connectTimeout(timeouts.getConnectTimeout(), TimeUnit.MILLISECONDS)
                        .readTimeout(timeouts.getReadTimeout(), TimeUnit.MILLISECONDS)
                        .writeTimeout(timeouts.getReadTimeout(), TimeUnit.MILLISECONDS);
                sharedHttpClient = builder.build();
            }
            return sharedHttpClient;
        }
    }

    public boolean cancel() {
        synchronized (this) {
            // Returns true only when there was a task to cancel; a second call returns false.
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
                return true;
            }
            return false;
        }
    }

    public void startRecognition(recognition.RecognitionRequest request, callback.ResultCallback callback, callback.RecordStateListener stateListener, recognition.RecognitionRequest settings) {
        synchronized (this) {
            audio.AudioSource source = request.getAudioSource();
            if (source == null) {
                // Reports the failure through the callback and returns before any task is created,
                // so currentTask keeps its earlier value.
                callback.onFailure(request, new recorder.RecorderException(recorder.RecorderErrorCode.AUDIO_SOURCE_DATA_NULL), null, null);
                return;
            }

            RecognitionParams params = new RecognitionParams.Builder()
                    .engineModel(settings.getEngineModel())
                    .voiceFormat(settings.getVoiceFormat())
                    .filterDirtyWords(settings.getFilterDirtyWords())
                    .filterModalWords(settings.getFilterModalWords())
                    .filterPunctuation(settings.getFilterPunctuation())
                    .audioSource(source)
                    .build();

            // The task receives the session-level listener as well as the per-call callback and
            // state listener.
            currentTask = new RecognitionTask(request, settings, params, config, sharedHttpClient, listener);
            currentTask.setCallback(callback);
            currentTask.setStateListener(stateListener);
            // The single-thread executor runs submitted tasks one at a time, in the order they
            // were submitted.
            executor.submit(currentTask);
        }
    }

    public boolean stopTask() {
        synchronized (this) {
            if (currentTask != null) {
                // This uses stop instead of cancel, and clears the reference so that a repeated
                // call returns false.
                currentTask.stop();
                currentTask = null;
                return true;
            }
            return false;
        }
    }
}
