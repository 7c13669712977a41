/*
 * Supplies the platform NotificationManager: the static provider looks up the "notification"
 * system service on the Application and casts it, leaving the module argument unused.
 */
package com.galrotro.notification.di

import android.app.Application
import android.app.NotificationManager
import dagger.internal.Factory

public class NotificationApplicationModule_ProvideNotificationManagerFactory :
    Factory<NotificationManager> {
    public override fun `get`(): NotificationManager = TODO()

    public companion object {
        // The cast is non-nullable, so a null or differently typed service throws.
        @JvmStatic
        public fun provideNotificationManager(`module`: NotificationApplicationModule,
            application: Application): NotificationManager =
            application.getSystemService("notification") as NotificationManager
    }
}
