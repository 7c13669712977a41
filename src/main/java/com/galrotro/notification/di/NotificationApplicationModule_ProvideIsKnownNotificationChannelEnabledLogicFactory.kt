/*
 * Binds IsKnownNotificationChannelEnabledLogic to its Impl through a Dagger Factory type.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.logic.IsKnownNotificationChannelEnabledLogic
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideIsKnownNotificationChannelEnabledLogicFactory :
    Factory<IsKnownNotificationChannelEnabledLogic> {
    public override fun `get`(): IsKnownNotificationChannelEnabledLogic = TODO()

    public companion object {
        // Static provider: the module argument goes unused and the injected Impl is returned as
        // the interface, so no new instance is built here.
        @JvmStatic
        public fun provideIsKnownNotificationChannelEnabledLogic(`module`:
            NotificationApplicationModule,
            logic: IsKnownNotificationChannelEnabledLogic.Impl): IsKnownNotificationChannelEnabledLogic =
            logic
    }
}
