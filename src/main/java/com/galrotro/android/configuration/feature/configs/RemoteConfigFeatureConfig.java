/*
 * Immutable FeatureConfig that pairs a remote-config key name with the Class token for the type T
 * its value is read as.
 */
package com.galrotro.android.configuration.feature.configs;

public final class RemoteConfigFeatureConfig<T> implements FeatureConfig<T> {

    public final String keyName;
    public final Class<T> valueClass;

    public RemoteConfigFeatureConfig(String keyName, Class<T> valueClass) {
        this.keyName = keyName;
        this.valueClass = valueClass;
    }
}
