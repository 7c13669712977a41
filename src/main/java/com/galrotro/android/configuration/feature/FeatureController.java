package com.galrotro.android.configuration.feature;

import com.galrotro.android.configuration.feature.configs.FeatureConfig;

import io.reactivex.Single;

/**
 * A [FeatureController] is an object that is used to query the value of a particular feature
 * config.
 *
 * @see FeatureConfig
 */
public interface FeatureController {
    /**
     * Get the value associated with a particular [FeatureConfig]
     *
     * @param config The config identifying what type of feature config to get
     * @param <T> The type T of the value of this config
     */
    <T> Single<T> get(FeatureConfig<T> config);
}
