package com.galrotro.android.configuration.feature;

import com.galrotro.android.contract.feature.FeatureConfig;
import com.galrotro.android.contract.feature.RemoteConfigFeatureConfig;

import io.reactivex.Single;

/**
 * Provides a source of truth for the value of a feature.
 *
 * @param <T> This type represents the {@link FeatureConfig} that the instance will be able to decode.
 */
public interface FeatureControllerValueProvider<T extends FeatureConfig> {

    Class<T> getFeatureConfigClass();

    /**
     *
     * @param featureConfig The feature config that will hold the value that the provider will be responsible to decode it
     */
    Single provideValue(RemoteConfigFeatureConfig featureConfig);

}
