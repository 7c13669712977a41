/*
 * Resolves the payout presentation's feature component on demand. It looks up the factory map by
 * the presentation class's qualified name and calls the match with the host. A missing entry
 * throws an IllegalStateException instead of returning null.
 */
package com.galrotro.android.payout.view

import com.galrotro.android.payout.presentation.PayoutPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

/**
 * Provider for a [FeatureComponent]. It will search [featureComponentProviders] for a
 * value whose key is the fully-qualified name of [PayoutPresentation].
 */
private class ScreenPresentationComponentProvider(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val featureName = PayoutPresentation::class.qualifiedName
        val featureComponentProvider = featureComponentProviders[featureName]
        if (featureComponentProvider != null) {
            // The factory is called again on every invoke, so this provider itself caches nothing.
            return featureComponentProvider.invoke(featureHost)
        }

        // error throws IllegalStateException naming the missing key.
        error("Expected a feature component provider for $featureName, but one did not exist.")
    }
}
