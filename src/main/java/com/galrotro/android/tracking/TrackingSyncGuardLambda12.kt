/*
 * Builds one later attempt of a guarded read. `Lambda6` runs inside `Single.defer`, so a fresh
 * write-count stamp is taken each time the attempt is subscribed, not when the attempt is built.
 * The result's applied flag then goes to the follow-up step.
 */
package com.galrotro.android.tracking

import androidx.compose.material3.`DatePickerKt$$ExternalSyntheticLambda4`
import com.galrotro.android.dayofevent.tracking.EntityType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class TrackingSyncGuardLambda12(
    val attempt: Int,
    val type: EntityType,
    val guard: TrackingSyncGuard,
    val single: Single<Any>,
    val function: (Any) -> Unit,
) : Callable<Completable> {
    override fun call(): Completable {
        // Attempt 0 passes 1 on, attempt 1 passes 2, and so the count keeps rising each round.
        val nextAttempt = attempt + 1
        // Runs the guarded sync and hands its outcome, with the next attempt number, to the follow-up step.
        return Single.defer(TrackingSyncGuardLambda6(guard, type, single, function))
            .flatMapCompletable(
                TrackedEventsLambda1(
                    `DatePickerKt$$ExternalSyntheticLambda4`(nextAttempt, type, guard, single, function),
                    22,
                )
            )
    }
}
