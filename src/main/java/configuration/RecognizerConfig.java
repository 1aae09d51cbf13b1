package configuration;

import credential.CredentialProvider;
import recognition.RecognitionOptions;

/**
 * What a recognition task needs besides its request: the account, the signer, the service's
 * address and the options.
 */
public class RecognizerConfig {
    public final int appId;
    public final String secretId;
    public final String token;
    public final CredentialProvider credentialProvider;
    public final String serverUrl;
    public final RecognitionOptions options;

    public RecognizerConfig(int appId, String secretId, String token, CredentialProvider credentialProvider,
            String serverUrl, RecognitionOptions options) {
        this.appId = appId;
        this.secretId = secretId;
        this.token = token;
        this.credentialProvider = credentialProvider;
        this.serverUrl = serverUrl;
        this.options = options;
    }
}
