/*
 * Dagger Factory type for DeviceSyncAppFeature; its static provider ignores the module argument
 * and returns the injected Impl unchanged as the interface.
 */
package com.galrotro.notification.di

import com.galrotro.notification.view.DeviceSyncAppFeature
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideDeviceSyncFeatureFactory : Factory<DeviceSyncAppFeature> {
    public override fun `get`(): DeviceSyncAppFeature = TODO()

    public companion object {
        @JvmStatic
        public fun provideDeviceSyncFeature(`module`: NotificationApplicationModule,
            feature: DeviceSyncAppFeature.Impl): DeviceSyncAppFeature = feature
    }
}
