package com.galrotro.android.tracking

import com.galrotro.api.model.response.TrackedPerformersResponse
import java.util.concurrent.TimeUnit

// Class id 0: locale change handler; otherwise: stores a fetched tracked-performers response.
class TrackedPerformersLambda1(private val performers: TrackedPerformers,private val classId: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            // The stored performers are cleared before sync is called. The locale value itself is
            // not used.
            0.toByte() -> {
                this
                    .performers
                    .trackingDatabase
                    .removeTrackedPerformers()
                this.performers.sync().onErrorComplete().subscribe()
            }
            else -> (p1 as TrackedPerformersResponse).let {
                // The fetched performers replace the stored ones.
                this
                    .performers
                    .trackingDatabase
                    .addTrackedPerformers(it.trackedPerformers)
            }
        }
    }
}
