/*
 * Finds the factory for the buyer guarantee feature in a map keyed by class name and builds the
 * component by calling it with the host.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteePresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

/**
 * Looks up the feature component for [BuyerGuaranteePresentation] among the registered providers.
 */
internal class BuyerGuaranteeFeatureComponentProvider(
    private val featureComponentProviders: ImmutableMap<String?, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        // The key is the fully qualified class name, a nullable String, which matches the map's
        // String? keys.
        val key = BuyerGuaranteePresentation::class.qualifiedName
        // If no entry exists, error throws IllegalStateException naming the missing key.
        val provider = featureComponentProviders[key]
            ?: error("Expected a feature component provider for $key, but one did not exist.")
        // The factory is called again on every invoke, with featureHost as its argument.
        return provider(featureHost)
    }
}
