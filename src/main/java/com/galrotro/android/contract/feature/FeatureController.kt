package com.galrotro.android.contract.feature

import io.reactivex.Single

/**
 * Provides a way for [Activity], [Fragment], etc. to make calls into a feature's provider.
 */
interface FeatureController {
    fun get(featureConfig: RemoteConfigFeatureConfig<*>): Single<*>
}
