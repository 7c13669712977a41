/*
 * Finds the component factory keyed by the carousel presentation's fully qualified class name and
 * builds it against the host provider. A missing key throws instead of returning null.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

private class FeatureComponentLookup(
    private val featureHost: FeatureComponentProvider,
    private val providers: ImmutableMap<String, FeatureComponentProvider.() -> FeatureComponent<*>>,
) : () -> FeatureComponent<*>? {
    override fun invoke(): FeatureComponent<*>? {
        val owner = GlowupTicketsCarouselPresentation::class.qualifiedName
        // The result is never null: a lookup miss raises IllegalStateException through error().
        return providers[owner]?.invoke(featureHost)
            ?: error("Expected a feature component provider for $owner, but one did not exist.")
    }
}
