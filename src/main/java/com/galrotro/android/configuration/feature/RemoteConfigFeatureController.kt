package com.galrotro.android.configuration.feature

import com.galrotro.android.configuration.RemoteConfig
import com.galrotro.android.configuration.feature.configs.FeatureConfig
import com.galrotro.android.configuration.feature.configs.RemoteConfigFeatureConfig
import io.reactivex.Single

/**
 * Serves remote config feature configs: the value stored under the config's key, read as its value
 * class. A fetch that cannot start fails the returned Single.
 */
class RemoteConfigFeatureController(
    private val remoteConfig: RemoteConfig,
) : FeatureController {

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(config: FeatureConfig<T>): Single<T> = Single.defer {
        val remoteConfigFeatureConfig = config as RemoteConfigFeatureConfig<T>
        remoteConfig.fetch(remoteConfigFeatureConfig.valueClass, remoteConfigFeatureConfig.keyName) as Single<T>
    }
}
