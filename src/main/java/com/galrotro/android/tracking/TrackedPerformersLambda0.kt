package com.galrotro.android.tracking

import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedPerformer
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

// Mirrors a tracking change in the local database: NEUTRAL removes the performer, anything else stores it.
class TrackedPerformersLambda0(private val performers: TrackedPerformers,private val performer: TrackedPerformer,private val preference: PerformerPreferenceType) : Action {
    override fun run() {
        when (preference) {
            // This runs after the server accepted the change; the database queues the write.
            PerformerPreferenceType.NEUTRAL -> this
                .performers
                .trackingDatabase
                .removeTrackedPerformer(performer.performer.id)
            else -> this
                .performers
                .trackingDatabase
                .addTrackedPerformer(performer)
        }
    }
}
