/*
 * Builds the feature component for the quantity upfront presentation on demand. It looks up a
 * factory in featureComponentProviders and applies it to featureHost.
 */
package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontPresentation
import kotlinx.collections.immutable.ImmutableMap

internal class ScreenFeatureComponentProvider(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        // The map is keyed by the presentation class's Java name, so the factory must be
        // registered under exactly that string.
        val key = QuantityUpfrontPresentation::class.java.name
        val featureComponentProvider = featureComponentProviders.get(key)

        // A missing entry ends in an IllegalStateException from error rather than a null result.
        return featureComponentProvider?.invoke(featureHost)
            ?: error("Expected a feature component provider for $key, but one did not exist.")
    }

}
