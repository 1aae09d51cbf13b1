/*
 * Holds process-wide timeouts in mutable static fields, with defaults of 3000 ms to connect and
 * 5000 ms to read.
 */
package config;

import configuration.TimeoutSettings;

/**
 * The recognition client's timeouts, in ms, as the app sets them.
 */
public final class ClientConfig {
    private static int connectTimeout = 3000;
    private static int readTimeout = 5000;

    private ClientConfig() {
    }

    public static void setConnectTimeout(int connectTimeout) {
        ClientConfig.connectTimeout = connectTimeout;
    }

    public static void setReadTimeout(int readTimeout) {
        ClientConfig.readTimeout = readTimeout;
    }

    /**
     * Returns a fresh snapshot, so setter calls made later do not change settings already handed
     * out.
     */
    public static TimeoutSettings timeouts() {
        return new TimeoutSettings(connectTimeout, readTimeout);
    }
}
