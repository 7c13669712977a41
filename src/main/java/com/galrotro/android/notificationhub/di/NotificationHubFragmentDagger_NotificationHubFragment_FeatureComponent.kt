/*
 * Declares a component that exposes a NotificationHubFragment, together with a Factory interface
 * whose single method creates that component.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.notificationhub.view.NotificationHubFragment

internal interface NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent {
    val fragment: NotificationHubFragment

    public interface Factory {
        public fun provideNotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent():
                NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent
    }
}
