/*
 * Declares a Dagger Factory that is typed to yield AreAllNotificationChannelsEnabledLogic through
 * get, alongside an empty companion object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.logic.AreAllNotificationChannelsEnabledLogic
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideAreAllNotificationChannelsEnabledLogicFactory :
    Factory<AreAllNotificationChannelsEnabledLogic> {
    public override fun `get`(): AreAllNotificationChannelsEnabledLogic = TODO()

    public companion object
}
