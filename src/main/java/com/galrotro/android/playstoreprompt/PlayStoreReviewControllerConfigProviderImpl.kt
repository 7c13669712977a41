/*
 * Builds the play store review prompt config as a Single from the feature controller. It casts the
 * result to PlayStoreReviewControllerConfig and wraps the chain in a SingleCache.
 */
package com.galrotro.android.playstoreprompt

import com.galrotro.android.configuration.feature.FeatureConfigs
import com.galrotro.android.contract.feature.FeatureController
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleCache
import javax.inject.Inject

class PlayStoreReviewControllerConfigProviderImpl @Inject constructor(
    private val featureController: FeatureController
) : PlayStoreReviewControllerConfigProvider {

    fun getConfig(): SingleCache<PlayStoreReviewControllerConfig> {
        val config = featureController.get(featureConfig = FeatureConfigs.PLAY_STORE_REVIEW_PROMPT_CONFIG)
            .cast(PlayStoreReviewControllerConfig::class.java)
            .onErrorResumeNext(Function {
                Single.just(PlayStoreReviewControllerConfig())
            })
            .map {
                it.copy()
            }
        // The cache subscribes upstream once and replays the result, but each getConfig call
        // builds a fresh cache.
        return SingleCache(config)
    }
}
