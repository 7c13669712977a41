/*
 * Looks up the video player presentation's feature component by the qualified class name of
 * VideoPlayerPresentation and runs the matching factory against featureHost.
 */
package com.galrotro.media.view

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.media.presentation.VideoPlayerPresentation
import kotlinx.collections.immutable.ImmutableMap

internal class VideoPlayerComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, FeatureComponentProvider.() -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val key = VideoPlayerPresentation::class.qualifiedName
        // A missing entry throws IllegalStateException instead of returning null, so callers get
        // either a component or a failure.
        return featureComponentProviders[key]
            ?.invoke(featureHost)
            ?: error("Expected a feature component provider for $key, but one did not exist.")
    }
}
