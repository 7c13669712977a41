package com.galrotro.android.analytics

import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Adds the mParticle user, push and location setters to AndroidTracker; MParticleTrackerImpl is
 * its implementation.
 */
interface MParticleTracker : AndroidTracker {

    fun setUser(authUser: AuthUser?)

    fun setSevenpackBucketingAttribute(experimentName: String, bucketName: String?)

    fun setOptimizelyFlaggingBucketAttribute(experimentName: String, variant: String?)

    fun logPushRegistration(instanceId: String)

    fun setLocation(location: LatLonLocation?)

    fun isKitActive(kitId: Int): Boolean

    /** The SDK's kit integration for [kitId], or null while that kit is not loaded or not active. */
    fun getKitInstance(kitId: Int): Any?
}
