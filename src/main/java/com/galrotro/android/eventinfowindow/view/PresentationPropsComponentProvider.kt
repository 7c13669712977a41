/*
 * Finds the feature component factory stored under the presentation class name and builds the
 * component with the given host. A missing entry throws IllegalStateException instead of returning
 * null.
 */
package com.galrotro.android.eventinfowindow.view

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

internal class EventInfoWindowPresentationComponentProvider(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        // The key is the JVM binary class name, so the map must use that exact string form.
        val controlledPresentationName = EventInfoWindowPresentation::class.java.name

        val componentProvider = featureComponentProviders[controlledPresentationName]
        return if (componentProvider == null) {
            error(
                message = "Expected a feature component provider for " +
                    "$controlledPresentationName, but one did not exist."
            )
        } else {
            // Each call runs the factory again with featureHost; nothing is cached here.
            componentProvider.invoke(featureHost)
        }
    }
}
