/*
 * Declares a Dagger Factory typed to yield PushRepository, with an empty companion object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.repository.PushRepository
import dagger.internal.Factory

public class NotificationApplicationModule_ProvidePushRepositoryFactory :
    Factory<PushRepository> {
    public override fun `get`(): PushRepository = TODO()

    public companion object
}
