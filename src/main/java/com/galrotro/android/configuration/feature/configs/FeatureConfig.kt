package com.galrotro.android.configuration.feature.configs

/**
 * Representation of a feature configuration of type [T]
 */
interface FeatureConfig<T>
