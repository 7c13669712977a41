/*
 * Declares a Dagger Factory typed to yield ShouldUpdateDeviceLogic, with an empty companion
 * object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.core.logic.ShouldUpdateDeviceLogic
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideShouldUpdateDeviceLogicFactory :
    Factory<ShouldUpdateDeviceLogic> {
    public override fun `get`(): ShouldUpdateDeviceLogic = TODO()

    public companion object
}
