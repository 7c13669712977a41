/*
 * Declares a Dagger Factory typed to yield LinkedDevicesRepository, with an empty companion
 * object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.repository.LinkedDevicesRepository
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideLinkedDevicesRepositoryFactory :
    Factory<LinkedDevicesRepository> {
    public override fun `get`(): LinkedDevicesRepository = TODO()

    public companion object
}
