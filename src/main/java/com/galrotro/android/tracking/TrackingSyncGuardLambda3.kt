/*
 * Works in one of two modes, set by its constructor. Guard mode marks an `EVENT` mutation as
 * started. Analytics mode takes a `TrackedCounts` and, for each of the event, performer and venue
 * counts, sends a user attribute when the count changed, then caches the new value on the tracker.
 */
package com.galrotro.android.tracking

import com.galrotro.android.analytics.MParticleTrackerImpl
import com.galrotro.android.analytics.MParticleWrapperImpl
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.api.model.TrackedCounts

class TrackingSyncGuardLambda3 private constructor(
    val classId: Byte,
    val target: Any,
) : (Any?) -> Any? {

    /**
     * The analytics form, `classId` 1, expects `p1` to be a `TrackedCounts`.
     */
    constructor(analytics: TrackingDatabaseWithAnalytics) : this(1, analytics)

    /**
     * The guard form, `classId` 0, ignores `p1`.
     */
    constructor(guard: TrackingSyncGuard) : this(0, guard)

    override fun invoke(p1: Any?): Any? {
        if (classId == 0.toByte()) {
            (target as TrackingSyncGuard).onMutationStarted(EntityType.EVENT)
            return Unit
        }
        val trackingDatabaseWithAnalytics = target as TrackingDatabaseWithAnalytics
        val trackedCounts = p1 as TrackedCounts
        val eventsCount = trackedCounts.trackedEventsCount
        val mParticleTrackerImpl = trackingDatabaseWithAnalytics.particleTracker as MParticleTrackerImpl
        val previousEventsCount = mParticleTrackerImpl.trackedEventCount
        val lock = MParticleTrackerImpl.SET_USER_ATTRIBUTES_LOCK
        // The check and the send share `SET_USER_ATTRIBUTES_LOCK`. The attribute is sent only
        // after the tracker has lazily set user attributes and the count differs: a cached 4 and a
        // new 5 sends 5, while a cached 5 and a new 5 sends nothing.
        synchronized(lock) {
            if (mParticleTrackerImpl.hasLazilySetUserAttributes && previousEventsCount != eventsCount) {
                (mParticleTrackerImpl.mParticle as MParticleWrapperImpl).setUserAttribute("user_tracked_events", eventsCount)
            }
        }
        // The cache is written outside the lock, whether or not an attribute was sent, so the next
        // call compares against this value.
        mParticleTrackerImpl.trackedEventCount = eventsCount
        // The performer and venue counts repeat the same check, send and cache steps, using a
        // second read of `particleTracker`.
        val mParticleTrackerImpl2 = trackingDatabaseWithAnalytics.particleTracker as MParticleTrackerImpl
        val performersCount = trackedCounts.trackedPerformersCount
        val previousPerformersCount = mParticleTrackerImpl2.trackedPerformerCount
        synchronized(lock) {
            if (mParticleTrackerImpl2.hasLazilySetUserAttributes && previousPerformersCount != performersCount) {
                (mParticleTrackerImpl2.mParticle as MParticleWrapperImpl).setUserAttribute("user_tracked_performers", performersCount)
            }
        }
        mParticleTrackerImpl2.trackedPerformerCount = performersCount
        val venuesCount = trackedCounts.trackedVenuesCount
        val previousVenuesCount = mParticleTrackerImpl2.trackedVenueCount
        synchronized(lock) {
            if (mParticleTrackerImpl2.hasLazilySetUserAttributes && previousVenuesCount != venuesCount) {
                (mParticleTrackerImpl2.mParticle as MParticleWrapperImpl).setUserAttribute("user_tracked_venues", venuesCount)
            }
        }
        mParticleTrackerImpl2.trackedVenueCount = venuesCount
        return Unit
    }
}
