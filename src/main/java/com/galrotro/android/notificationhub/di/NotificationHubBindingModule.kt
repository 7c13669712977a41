/*
 * Binds NotificationHubViewReducer to a new Impl built on each call, since the provider function
 * has no scope annotation.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.notificationhub.presentation.NotificationHubViewReducer
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class NotificationHubBindingModule {
    @Provides
    internal fun provideNotificationHubViewReducer(): NotificationHubViewReducer {
        return NotificationHubViewReducer.Impl()
    }
}
