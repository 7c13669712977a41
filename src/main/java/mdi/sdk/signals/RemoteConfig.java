package mdi.sdk.signals;

/**
 * Remote configuration: where errors are reported and whether netstat output may be read.
 */
public final class RemoteConfig {
    public final String sentryUrl;
    public final boolean useNetstat;

    public RemoteConfig(String sentryUrl, boolean useNetstat) {
        this.sentryUrl = sentryUrl;
        this.useNetstat = useNetstat;
    }
}
