/*
 * Resolves the feature component on demand: each invoke runs the factory stored under the
 * presentation's fully qualified class name against the host, so an instance can be passed
 * wherever a no-argument component supplier is expected.
 */
package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.NotificationHubPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

/**
 * Look up the feature component registered for [NotificationHubPresentation] in the host's providers map.
 */
internal class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        val key = NotificationHubPresentation::class.qualifiedName

        // A missing registration throws IllegalStateException naming the key, rather than
        // returning null to the caller.
        return checkNotNull(featureComponentProviders[key]) {
            "Expected a feature component provider for $key, but one did not exist."
        }.invoke(featureHost)
    }
}
