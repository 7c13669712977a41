package com.galrotro.android.tracking

import com.galrotro.api.model.response.TrackedPerformersResponse
import java.util.Locale
import java.util.concurrent.TimeUnit

// Class id 0: locale change handler; otherwise: stores a fetched tracked-performers response.
class TrackedPerformersLambda1(private val performers: TrackedPerformers,private val classId: Byte) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (classId) {
            // The clear is awaited for up to 2000 ms before sync is called. The Locale value
            // itself is not used.
            0.toByte() -> (p1 as Locale).let {
                this
                    .performers
                    .trackingDatabase
                    .clear()
                    .get(2000L, TimeUnit.MILLISECONDS)
                this.performers.sync()
            }
            else -> (p1 as TrackedPerformersResponse).let {
                // Waits up to 2000 ms, so this handler returns only once the fetched performers
                // are stored or the wait ends.
                this
                    .performers
                    .trackingDatabase
                    .insertOrUpdateTrackedPerformer(it.trackedPerformers)
                    .get(2000L, TimeUnit.MILLISECONDS)
            }
        }
    }
}
