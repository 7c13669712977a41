/*
 * Declares a Dagger Factory typed to yield DevicesApi, with an empty companion object.
 */
package com.galrotro.notification.di

import com.galrotro.notification.data.api.DevicesApi
import dagger.internal.Factory

public class NotificationApplicationModule_ProvidesDevicesApiFactory : Factory<DevicesApi> {
    public override fun `get`(): DevicesApi = TODO()

    public companion object
}
