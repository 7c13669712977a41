/*
 * Binds NotificationChannelRepository to its Android implementation through a Dagger Factory type.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.repository.NotificationChannelRepository
import com.galrotro.notification.data.repository.AndroidNotificationChannelRepository
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideNotificationPermissionsRepositoryFactory :
    Factory<NotificationChannelRepository> {
    public override fun `get`(): NotificationChannelRepository = TODO()

    public companion object {
        // The module argument goes unused; the injected AndroidNotificationChannelRepository is
        // returned as the interface, so callers get the instance Dagger passed in.
        @JvmStatic
        public fun provideNotificationPermissionsRepository(`module`: NotificationApplicationModule,
            repository: AndroidNotificationChannelRepository): NotificationChannelRepository = repository
    }
}
