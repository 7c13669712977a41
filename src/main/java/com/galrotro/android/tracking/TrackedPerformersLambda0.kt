package com.galrotro.android.tracking

import com.galrotro.api.model.PerformerPreferenceType
import com.galrotro.api.model.TrackedPerformer
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

// Mirrors a tracking change in the local database: NEUTRAL removes the performer, anything else stores it.
class TrackedPerformersLambda0(private val performers: TrackedPerformers,private val performer: TrackedPerformer,private val preference: PerformerPreferenceType) : Action {
    override fun run() {
        when (preference) {
            // This runs after the server accepted the change and waits up to 2000 ms for the
            // database. If the wait throws, the Completable errors even though the server change
            // stands.
            PerformerPreferenceType.NEUTRAL -> this
                .performers
                .trackingDatabase
                .removeTrackedPerformer(performer.performer.id)
                .get(2000L, TimeUnit.MILLISECONDS)
            else -> this
                .performers
                .trackingDatabase
                .addTrackedPerformer(performer)
                .get(2000L, TimeUnit.MILLISECONDS)
        }
    }
}
