/*
 * Builds the venue feature's component by looking up its factory in the injected map and calling
 * that factory with the host provider. The map key is VenuePresentation's qualified class name.
 */
package com.galrotro.android.venue.view.fragment

import com.galrotro.android.venue.presentation.VenuePresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

internal class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val featureComponentProviderKey = VenuePresentation::class.qualifiedName
        val componentProvider = featureComponentProviders[featureComponentProviderKey]

        // A missing entry throws IllegalArgumentException naming the key instead of returning
        // null.
        requireNotNull(componentProvider) {
            "Expected a feature component provider for $featureComponentProviderKey, but one did not exist."
        }

        return componentProvider(featureHost)
    }
}
