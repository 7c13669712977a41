/*
 * Forwards each tracked action to mParticle as an Other-type event, adding sixpack_client_id when
 * that field is set. Identity and experiment setters write user attributes through the wrapper at
 * once, while the lat/lon and push instance id setters only store fields that the first track call
 * copies into the SDK, once, under a shared lock. After logging, the action is validated and
 * registered listeners are notified; logging and validation errors go to the crash reporter
 * instead of being thrown.
 */
package com.galrotro.android.analytics

import android.location.Location
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TrackerAction
import io.reactivex.internal.functions.Functions

/**
 * This tracker allows for additional mparticle-specific tracking.
 */
class MParticleTrackerImpl(
    val mParticle: MParticleWrapper,
    private val crashReporter: CrashReporter,
    androidIdController: AndroidIdController,
    rxSchedulerFactory: RxSchedulerFactory2,
) : MParticleTracker {

    var lastLocation: Location? = null
    var pushSenderId: String? = null
    var pushInstanceId: String? = null
    var sixpackClientId: String? = null
    var userId: String? = null
    var userLat: Double? = null
    var userLon: Double? = null
    var trackedVenueCount: Long? = null
    var trackedPerformerCount: Long? = null
    var trackedEventCount: Long? = null

    private val trackerActionTrackedListeners: MutableList<TrackerActionTrackedListener> = mutableListOf()

    /**
     * Becomes true on the first track call and only this class can set it, so values given to
     * setLocation or logPushRegistration after that are not sent by track.
     */
    var hasLazilySetUserAttributes: Boolean = false
        private set

    /**
     * Stores the device id from the controller's cached single in userId, observed on the io
     * scheduler; errors go to Functions.ON_ERROR_MISSING.
     */
    init {
        (androidIdController as AndroidIdControllerImpl)
            .cachedSingle
            .observeOn(rxSchedulerFactory.io())
            .subscribe(
                this::setDeviceId,
                Functions.ON_ERROR_MISSING
            )
    }

    private fun setDeviceId(deviceId: String?) {
        userId = deviceId
    }

    override fun setUser(authUser: AuthUser?) {
        // A null user removes the attribute.
        mParticle.setUserAttribute("sg_user_id", authUser?.id)
    }

    override fun setSevenpackBucketingAttribute(experimentName: String, bucketName: String?) {
        mParticle.setUserAttribute("sevenpack_$experimentName", bucketName)
    }

    override fun setOptimizelyFlaggingBucketAttribute(experimentName: String, variant: String?) {
        mParticle.setUserAttribute("optimizely_$experimentName", variant)
    }

    // Read on the first track call only.
    override fun logPushRegistration(instanceId: String) {
        pushInstanceId = instanceId
    }

    // Read on the first track call only.
    override fun setLocation(location: LatLonLocation?) {
        userLat = location?.lat
        userLon = location?.lon
    }

    override fun isKitActive(kitId: Int): Boolean =
        (mParticle as MParticleWrapperImpl).mParticle.isKitActive(kitId)

    override fun getKitInstance(kitId: Int): Any? =
        (mParticle as MParticleWrapperImpl).mParticle.getKitInstance(kitId)

    override fun track(action: TrackerAction) {
        // User attributes are set lazily, the first time an action is tracked.
        if (!hasLazilySetUserAttributes) {
            // Double-checked: the outer test skips the lock on later calls, and the inner test
            // stops two threads that both saw false from sending the attributes twice.
            synchronized(SET_USER_ATTRIBUTES_LOCK) {
                if (!hasLazilySetUserAttributes) {
                    // Set before the SDK calls, so an exception thrown below still leaves the flag
                    // true and the setup is not attempted again.
                    hasLazilySetUserAttributes = true

                    val impl = mParticle as MParticleWrapperImpl
                    impl.mParticle.logPushRegistration(pushInstanceId, pushSenderId)
                    impl.mParticle.setLocation(lastLocation)
                    // Through MParticleWrapperImpl.setUserAttribute a null value removes the key,
                    // and every value is queued if no mParticle user is ready yet.
                    impl.setUserAttribute("user_saved_lat", userLat)
                    impl.setUserAttribute("user_saved_lon", userLon)
                    impl.setUserAttribute("sixpack_client_id", sixpackClientId)
                    impl.setUserAttribute("user_tracked_venues", trackedVenueCount)
                    impl.setUserAttribute("user_tracked_performers", trackedPerformerCount)
                    impl.setUserAttribute("user_tracked_events", trackedEventCount)
                }
            }
        }

        try {
            // Copied into a mutable map so the client id can be added; properties {a=1} with
            // client id "x" give attributes {a=1, sixpack_client_id=x}.
            val eventProperties = action.buildEventProperties().toMutableMap()

            // Read once into a local so the null check and the put use the same value even if the
            // field changes on another thread.
            val sixpackClientId = sixpackClientId
            if (sixpackClientId != null) {
                eventProperties["sixpack_client_id"] = sixpackClientId
            }

            val impl = mParticle as MParticleWrapperImpl
            impl.mParticle.logEvent(
                MPEvent.Builder(action.actionName, MParticle.EventType.Other)
                    .customAttributes(eventProperties)
                    .build()
            )
        } catch (ex: Exception) {
            crashReporter.failsafe(ex)
        }

        try {
            // Runs after the event is logged, so an invalid action is still sent and its failure
            // is only reported with the action name and properties.
            action.validate()
        } catch (ex: Exception) {
            // wrap the exception so we have context when we see the
            // error in our crash tracker
            val error = Exception(
                "Error tracking action ${action.actionName} with properties ${action.buildEventProperties()}",
                ex
            )

            crashReporter.failsafe(error)
        }

        // Listeners run even when logging or validation failed, because both errors were caught
        // above.
        trackerActionTrackedListeners.forEach { it.onActionTracked() }
    }

    companion object {
        /**
         * Held in the companion object, so all instances share this lock for the first-track
         * setup.
         */
        val SET_USER_ATTRIBUTES_LOCK = Any()
    }
}
