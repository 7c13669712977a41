/*
 * Answers value requests for RemoteConfigFeatureConfig by passing the config's value class and key
 * name to RemoteConfig.fetch and returning that Single unchanged, while getFeatureConfigClass
 * reports which config type this provider accepts.
 */
package com.galrotro.android.configuration.feature;

import com.galrotro.android.configuration.RemoteConfig;
import com.galrotro.android.contract.feature.RemoteConfigFeatureConfig;

import io.reactivex.Single;

public final class RemoteConfigFeatureControllerValueProvider implements FeatureControllerValueProvider<RemoteConfigFeatureConfig> {

    public final RemoteConfig remoteConfig;

    public RemoteConfigFeatureControllerValueProvider(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Single provideValue(RemoteConfigFeatureConfig featureConfig) {
        // A null featureConfig throws a NullPointerException at this field read, before any fetch
        // starts.
        Class valueClass = featureConfig.valueClass;
        return remoteConfig.fetch(valueClass, featureConfig.keyName);
    }

    @Override
    public Class<RemoteConfigFeatureConfig> getFeatureConfigClass() {
        return RemoteConfigFeatureConfig.class;
    }

}
