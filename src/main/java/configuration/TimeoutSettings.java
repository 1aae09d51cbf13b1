/*
 * An immutable pair of connect and read timeouts, stored as given with no range checks.
 */
package configuration;

/**
 * The recognition client's timeouts, in ms.
 */
public class TimeoutSettings {
    private final int connectTimeout;
    private final int readTimeout;

    public TimeoutSettings(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
