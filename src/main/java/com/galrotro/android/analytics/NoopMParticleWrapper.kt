package com.galrotro.android.analytics

import android.content.Intent
import android.location.Location
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiResult
import io.reactivex.Single

/**
 * MParticleWrapper that drops uploads, events, push, notification and location calls. Its identity
 * calls return a Single that fails with IllegalAccessException, so subscribers must handle the
 * error. setUserAttribute reports success without storing anything.
 */
internal class NoopMParticleWrapper : MParticleWrapper {

    fun upload() = Unit // no-op

    fun logEvent(
        eventName: String,
        eventType: MParticle.EventType,
        eventInfo: LinkedHashMap<String, String>
    ) = Unit // no-op

    fun logout(): Single<IdentityApiResult> = Single.error(IllegalAccessException())

    override fun loginEmail(
        email: String?,
        sgUserId: String
    ): Single<IdentityApiResult> = Single.error(IllegalAccessException())

    fun logPushRegistration(token: String?, senderId: String?) = Unit // no-op

    fun logNotificationOpened(intent: Intent) = Unit // no-op

    /**
     * Returns true so callers treat the attribute as set.
     */
    override fun setUserAttribute(key: String, value: Any?): Boolean = true // fake success

    fun setLocation(location: Location?) {
        // no-op
    }
}
