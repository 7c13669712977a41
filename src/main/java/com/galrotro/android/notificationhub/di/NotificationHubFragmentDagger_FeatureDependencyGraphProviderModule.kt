/*
 * Adds a FeatureDependencyGraphProvider for NotificationHubFragment.Dependencies to a multibound
 * set. The provider holds on to the injected FeatureComponentProvider and builds a new graph each
 * time provide is called.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.notificationhub.view.NotificationHubFragment
import com.galrotro.di.feature.FeatureComponentProvider
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides

@BindingContainer
public class NotificationHubFragmentDagger_FeatureDependencyGraphProviderModule {
    @Provides
    @IntoSet
    public fun provideDependenciesFeatureDependencyGraphProvider(
        featureComponentProvider: FeatureComponentProvider,
    ): FeatureDependencyGraphProvider<*> {
        return object : FeatureDependencyGraphProvider<NotificationHubFragment.Dependencies> {
            override fun provide(): FeatureDependencyGraph<NotificationHubFragment.Dependencies> {
                // Requires the injected FeatureComponentProvider to also implement this Factory.
                // Otherwise the cast throws ClassCastException when provide runs, not when the
                // provider is injected.
                return (featureComponentProvider as
                        NotificationHubFragmentDagger_FeatureDependencyGraphComponent.Factory).
                            provideNotificationHubFragmentDagger_FeatureDependencyGraphComponent()
            }
        }
    }
}
