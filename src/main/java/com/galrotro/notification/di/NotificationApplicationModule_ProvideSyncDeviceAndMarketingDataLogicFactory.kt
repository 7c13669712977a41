/*
 * Declares a Dagger Factory typed to yield SyncDeviceAndNotificationSettingsLogic, with an empty
 * companion object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.logic.SyncDeviceAndNotificationSettingsLogic
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideSyncDeviceAndMarketingDataLogicFactory :
    Factory<SyncDeviceAndNotificationSettingsLogic> {
    public override fun `get`(): SyncDeviceAndNotificationSettingsLogic = TODO()

    public companion object
}
