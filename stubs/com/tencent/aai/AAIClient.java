/*
 * Each start closes any earlier RecognitionSession and runs on a new one, built from the stored
 * ids and a fixed URL; context, projectId and secretKey are never stored.
 */
package com.tencent.aai;

import android.content.Context;

import callback.RecordStateListener;
import callback.ResultCallback;
import config.ClientConfig;
import configuration.RecognizerConfig;
import credential.CredentialProvider;
import recognition.RecognitionOptions;
import recognition.RecognitionRequest;
import speech.client.RecognitionSession;

/**
 * Stand-in for the speech SDK's client (com.tencent.aai), which no registry here serves: each start
 * runs on a new RecognitionSession of this app.
 */
public class AAIClient {
    private static final String SERVICE_URL = "https://asr.cloud.tencent.com/";

    private final int appId;
    private final String secretId;
    private final String token;
    private final CredentialProvider credentialProvider;
    private RecognitionSession session;

    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey, String token,
            CredentialProvider credentialProvider) {
        this.appId = appId;
        this.secretId = secretId;
        this.token = token;
        this.credentialProvider = credentialProvider;
    }

    public void startAudioRecognize(RecognitionRequest request, ResultCallback callback, RecordStateListener stateListener,
            RecognitionOptions options) {
        release();
        RecognizerConfig config = new RecognizerConfig(appId, secretId, token, credentialProvider, SERVICE_URL, options);
        session = new RecognitionSession(config, ClientConfig.timeouts(), callback);
        session.startRecognition(request, callback, stateListener, request);
    }

    public void stopAudioRecognize() {
        if (session != null) {
            session.stopTask();
        }
    }

    public void release() {
        if (session != null) {
            session.close();
            session = null;
        }
    }
}
