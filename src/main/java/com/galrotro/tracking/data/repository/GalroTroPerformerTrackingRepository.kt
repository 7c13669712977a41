/*
 * Bridges the core tracking handler's RxJava streams into coroutine Flows for performer tracking.
 * The tracked-id stream becomes a set, and failures fall back to an empty set after being
 * reported. The per-performer stream turns a boolean into a TrackingStatus wrapped in Either, with
 * failures emitted as Left.
 */
package com.galrotro.tracking.data.repository

import arrow.core.Either
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import com.galrotro.tracking.core.repository.PerformerTrackingRepository.TrackingStatusObservationFailure
import com.galrotro.tracking.data.bridging.CoreTrackingHandler
import com.galrotro.tracking.data.bridging.TrackingHandler
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

@Inject
public class GalroTroPerformerTrackingRepository(
  val coreTrackingHandler: CoreTrackingHandler,
  val trackingHandler: TrackingHandler,
  private val crashReporter: CrashReporter,
) : PerformerTrackingRepository {

  /**
   * Duplicate ids collapse in toSet. On an upstream error the exception is logged, one empty set
   * is emitted, and the flow then completes.
   */
  public fun observeTrackedPerformerIds(): Flow<Set<Long>> =
    coreTrackingHandler.getTrackedPerformerIds()
      .asFlow()
      .map { it.toSet() }
      .catch { crashReporter.logException(it); emit(emptySet()) }

  /**
   * The explicit type arguments on the second map widen Right to Either so that catch can emit
   * Left. For example, true becomes Right(TRACKED), and an error emits Left once and completes the
   * flow.
   */
  override fun observeTrackingStatusById(
    performerId: Long,
  ): Flow<Either<TrackingStatusObservationFailure, TrackingStatus>> =
    coreTrackingHandler.isTracked(performerId, EntityType.PERFORMER)
      .asFlow()
      .map { isTracked ->
        if (isTracked) TrackingStatus.TRACKED
        else TrackingStatus.NOT_TRACKED
      }
      .map<TrackingStatus, Either<TrackingStatusObservationFailure, TrackingStatus>> { status -> Either.Right(status) }
      .catch { error -> emit(Either.Left(TrackingStatusObservationFailure(error))) }
}
