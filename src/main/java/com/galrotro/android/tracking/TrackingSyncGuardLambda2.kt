/*
 * With `classId` 0 it records a finished mutation, which is the `doFinally` step of `guardWrite`.
 * With any other value it logs that a sync was discarded, which is the last branch of `guardRead`.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.EntityType
import io.reactivex.functions.Action

class TrackingSyncGuardLambda2(
    val guard: TrackingSyncGuard,
    val type: EntityType,
    val classId: Byte,
) : Action {
    override fun run() {
        if (classId == 0.toByte()) {
            guard.onMutationFinished(type)
            return
        }
        guard.crashReporter.log(
            "Tracking sync for $type discarded 3 times; local writes kept, server list not applied"
        )
    }
}
