/*
 * Declares the dependency graph for NotificationHubFragment.Dependencies along with a Factory that
 * creates it. The graph provider module casts the shared component provider to this Factory.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.notificationhub.view.NotificationHubFragment

internal interface NotificationHubFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<NotificationHubFragment.Dependencies> {
    public interface Factory {
        public fun provideNotificationHubFragmentDagger_FeatureDependencyGraphComponent():
                NotificationHubFragmentDagger_FeatureDependencyGraphComponent
    }
}
