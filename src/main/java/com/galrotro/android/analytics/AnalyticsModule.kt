/*
 * Dagger module that adds FCM token listeners to a set multibinding. Whatever injects
 * Set<FcmTokenUpdateListener> hands every token update to both AppsFlyer and mParticle.
 */
package com.galrotro.android.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.galrotro.android.messaging.FcmInstanceIdCallback
import com.galrotro.android.messaging.FcmTokenUpdateListener
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
abstract class AnalyticsModule {

    /**
     * Hands each refreshed FCM token to mParticle as its push registration.
     */
    fun provideMParticleFcmInstanceIdCallback(mParticleTracker: MParticleTracker): FcmInstanceIdCallback =
        FcmInstanceIdCallback { token -> mParticleTracker.logPushRegistration(token) }

    companion object {
        @Provides
        @IntoSet
        fun provideAppsFlyerFcmInstanceIdListener(context: Context): FcmTokenUpdateListener =
            object : FcmTokenUpdateListener {
                override fun onFcmTokenUpdated(instanceId: String) {
                    // Registers the new token with AppsFlyer as its uninstall-tracking token.
                    AppsFlyerLib.getInstance().updateServerUninstallToken(context, instanceId)
                }
            }

        @Provides
        @IntoSet
        fun provideMParticleFcmInstanceIdListener(mParticleTracker: MParticleTracker): FcmTokenUpdateListener =
            object : FcmTokenUpdateListener {
                override fun onFcmTokenUpdated(instanceId: String) {
                    // Sends the same token to mParticle as its push registration.
                    mParticleTracker.logPushRegistration(instanceId)
                }
            }
    }
}
