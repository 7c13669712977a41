/*
 * Builds cancellation Completables for a list of scheduled work, with classId choosing how target
 * is cast: 0 means group cleanup, which also removes the geofences tagged with each work id, and
 * any other value means tag cancellation, which only cancels. Each cancel is deferred inside
 * CompletableCreate, and the per-item completables are merged so they run concurrently.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.android.work.observeTerminalStates
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableMergeIterable
import java.util.ArrayList
import java.util.UUID

class CleanupUnusedGroupArtifactsImplLambda2(val classId: Byte, val target: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: Any?): Any? = when (this.classId) {
        // Cancels each work item and removes the geofences tagged with its id
        0.toByte() -> {
            // A target of any other class throws ClassCastException here, as at the matching cast
            // in the other branch.
            val impl = this.target as CleanupUnusedGroupArtifactsImpl
            val scheduledWork = list as List<ScheduledWork>
            val completables = ArrayList<Completable>()
            for (work in scheduledWork) {
                val workManager = impl.notificationWorkRepository.galroTroWorkManager as GalroTroWorkManagerImpl
                // A work id not in UUID form makes fromString throw IllegalArgumentException,
                // which fails the stream.
                val uuid = UUID.fromString(work.id)
                // Example: two work items give four completables, a cancel and a geofence removal
                // for each.
                completables.addAll(
                    listOf<Completable>(
                        CompletableCreate { emitter -> workManager.workManager.cancelWorkById(uuid).observeTerminalStates(emitter = emitter) },
                        impl.geofenceRemovalController.removeGeofencesByTag(work.id)
                    )
                )
            }
            // The merge completes when all complete, at once for an empty list, and fails on the
            // first error.
            CompletableMergeIterable(completables)
        }
        // Cancels each work item
        else -> {
            val impl = this.target as CancelUnfinishedNotificationsByTagControllerImpl
            val scheduledWork = list as List<ScheduledWork>
            CompletableMergeIterable(
                scheduledWork.map { work ->
                    val workManager = impl.notificationWorkRepository.galroTroWorkManager as GalroTroWorkManagerImpl
                    val uuid = UUID.fromString(work.id)
                    // cancelWorkById runs only when this completable is subscribed, not when the
                    // list is mapped.
                    CompletableCreate { emitter -> workManager.workManager.cancelWorkById(uuid).observeTerminalStates(emitter = emitter) }
                }
            )
        }
    }
}
