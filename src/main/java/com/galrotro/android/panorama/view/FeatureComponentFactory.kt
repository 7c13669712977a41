/*
 * Builds the panorama feature component: it looks up a provider in the injected map, keyed by the
 * fully qualified name of the presentation class, and runs that provider with the host as its
 * receiver.
 */
package com.galrotro.android.panorama.view

import com.galrotro.android.panorama.presentation.PanoramaPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

private class FeatureComponentFactory(
    private val featureComponentProviders: ImmutableMap<String, @JvmSuppressWildcards FeatureComponentProvider.() -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val modelName = PanoramaPresentation::class.java.name

        // A missing key makes error() throw IllegalStateException.
        return featureComponentProviders[modelName]?.invoke(featureHost)
            ?: error("Expected a feature component provider for $modelName, but one did not exist.")
    }
}
