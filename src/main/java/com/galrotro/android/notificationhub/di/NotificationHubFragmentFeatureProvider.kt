/*
 * Bundles a feature name with two functions: one that builds the NotificationHubFragment feature
 * component from its factory, and one that takes the fragment out of a built component, to meet
 * the FragmentFeatureProvider contract.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.notificationhub.view.NotificationHubFragment
import com.galrotro.di.feature.FragmentFeatureProvider

internal class NotificationHubFragmentFeatureProvider(
    override val name: String,
    override val provideFragment: (NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent) -> NotificationHubFragment,
    override val provideComponent: (NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent.Factory) -> NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent,
) : FragmentFeatureProvider<
        NotificationHubFragment,
        NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent,
        NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent.Factory,
        >
