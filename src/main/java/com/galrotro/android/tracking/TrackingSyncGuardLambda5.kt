/*
 * Runs one of three actions by `classId`. With 0 it finishes an `EVENT` mutation on the guard.
 * With 1 it emits `Unit` on the sync controller's completion relay. With any other value it forces
 * a tracking sync, which is the mode `Lambda1` subscribes with after the logged-out upload.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.EntityType
import io.reactivex.functions.Action

class TrackingSyncGuardLambda5(
    val classId: Byte,
    val target: Any,
) : Action {

    /**
     * Sets `classId` to 0, the guard mode; the other modes need the primary constructor.
     */
    constructor(trackingSyncGuard: TrackingSyncGuard) : this(0, trackingSyncGuard)

    override fun run() {
        val obj = target
        if (classId == 0.toByte()) {
            (obj as TrackingSyncGuard).onMutationFinished(EntityType.EVENT)
        } else if (classId == 1.toByte()) {
            val trackingSyncControllerImpl = obj as TrackingSyncControllerImpl
            trackingSyncControllerImpl.syncCompletionRelay.accept(Unit)
        } else {
            val unauthedTrackingHandlerImpl = obj as UnauthedTrackingHandlerImpl
            val trackingSyncController = unauthedTrackingHandlerImpl.trackingSyncController as TrackingSyncControllerImpl
            trackingSyncController.forceSync()
        }
    }
}
