/*
 * Serves a remote config request by choosing a value provider from the injected set and returning
 * that provider's Single. Providers are indexed by their featureConfigClass once, at construction.
 */
package com.galrotro.android.configuration.feature

import com.galrotro.android.contract.feature.FeatureController
import com.galrotro.android.contract.feature.RemoteConfigFeatureConfig
import io.reactivex.Single

/**
 * Feature controller that delegates to the value provider registered for the config type.
 */
class FeatureControllerImpl(
    featureConfigProviders: Set<@JvmSuppressWildcards FeatureControllerValueProvider<*>>,
) : FeatureController {

    /**
     * associateBy keeps the last provider when two report the same featureConfigClass.
     */
    @JvmField
    val providerMap: Map<Class<*>, FeatureControllerValueProvider<*>> = featureConfigProviders.associateBy { it.featureConfigClass }

    override fun get(config: RemoteConfigFeatureConfig<*>): Single<*> {
        val provider = providerMap[RemoteConfigFeatureConfig::class.java]

        // Throws IllegalArgumentException with this message when no provider is registered under
        // the looked-up class.
        requireNotNull(provider) {
            "Unable to find value provider for config type: ${RemoteConfigFeatureConfig::class.java.name}; is it registered in the graph?"
        }

        return provider.provideValue(config)
    }
}
