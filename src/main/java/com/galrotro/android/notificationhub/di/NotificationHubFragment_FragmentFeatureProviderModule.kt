/*
 * Exposes a Metro @Provides function that hands out the notification hub's
 * FragmentFeatureProvider, keyed by the fragment's fully qualified class name.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.notificationhub.view.NotificationHubFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dev.zacsweers.metro.Provides

public object NotificationHubFragment_FragmentFeatureProviderModule {
  /**
   * Each call builds a new provider object. Its component comes from the factory's provide method,
   * and its fragment comes from that component's fragment property.
   */
  @Provides
  internal fun provideNotificationHubFragmentProvider():
      FragmentFeatureProvider<
          NotificationHubFragment,
          NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent,
          NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent.Factory,
          > = NotificationHubFragmentFeatureProvider(
      name = NotificationHubFragment::class.qualifiedName!!,
      provideFragment = { component -> component.fragment },
      provideComponent = { factory -> factory.provideNotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent() },
  )
}
