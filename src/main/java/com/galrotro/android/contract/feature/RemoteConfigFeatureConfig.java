package com.galrotro.android.contract.feature;

public final class RemoteConfigFeatureConfig<T> implements FeatureConfig<T> {

    /**
     * The remote config key name that will be used to fetch this feature config value.
     */
    public final String keyName;

    /**
     * The value class that the remote config is providing.
     */
    public final Class<T> valueClass;

    /**
     * The raw Class is stored as Class<T> without a check, so nothing ties valueClass to T at
     * compile time. Neither argument is checked for null.
     */
    public RemoteConfigFeatureConfig(Class valueClass, String keyName) {
        this.keyName = keyName;
        this.valueClass = valueClass;
    }
}
