/*
 * Cancels the work the repository lists under one tag and removes that tag's geofences, running
 * both at once and completing once both finish.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableMergeArray
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

internal class CancelUnfinishedNotificationsByTagControllerImpl(
    val geofenceRemovalController: GeofenceRemovalControllerImpl,
    val notificationWorkRepository: NotificationWorkRepositoryImpl,
    val rxSchedulerFactory: RxSchedulerFactory2
) {
    fun cancelNotificationsByTag(tag: String): CompletableMergeArray {
        // The list is delivered on the io scheduler, so the cancel completables are built there.
        val workQuery = notificationWorkRepository
            .queryWorkByTag(tag)
            .observeOn(rxSchedulerFactory.io())
        // Cancels every queried work item by its id
        @Suppress("UNCHECKED_CAST")
        val cancelWork = CleanupUnusedGroupArtifactsImplLambda1(
            CleanupUnusedGroupArtifactsImplLambda2(1, this),
            1
        ) as Function<Any, CompletableSource>
        // The merge subscribes to both sources together and fails as soon as either errors.
        return CompletableMergeArray(
            arrayOf<CompletableSource>(
                SingleFlatMapCompletable(workQuery, cancelWork),
                geofenceRemovalController.removeGeofencesByTag(tag),
            )
        )
    }
}
