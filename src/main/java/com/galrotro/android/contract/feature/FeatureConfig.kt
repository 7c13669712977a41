package com.galrotro.android.contract.feature

/**
 * Offers a way for the [Activity], [Fragment], etc of the application to configure a "feature".
 */
interface FeatureConfig<T>
