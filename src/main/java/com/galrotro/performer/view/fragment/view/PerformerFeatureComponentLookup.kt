/*
 * Resolves the feature component for the performer presentation. It looks up a factory keyed by
 * PerformerPresentation's qualified class name and builds the component from the held host
 * provider. When no factory is registered under that key, it throws at once with a message naming
 * the key.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.performer.presentation.logic.PerformerPresentation
import kotlinx.collections.immutable.ImmutableMap

class PerformerFeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val key = PerformerPresentation::class.qualifiedName
        val provider = featureComponentProviders[key]
            ?: error("Expected a feature component provider for $key, but one did not exist.")
        // The lookup keeps no cache, so each invoke calls the factory again.
        return provider.invoke(featureHost)
    }
}
