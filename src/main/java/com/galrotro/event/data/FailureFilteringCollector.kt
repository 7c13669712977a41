package com.galrotro.event.data

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters failures from the underlying flow. Once the flow
 * has had a success (via [Either.Right]), all future failures will be forwarded
 * to [onFailureAfterSuccess]. Failures before any success will be forwarded to
 * [onFailureBeforeSuccess], and if it returns a non-`null` value, that value will
 * be emitted in the underlying [collector].
 */
internal class FailureFilteringCollector<T>(
  private val hasSucceeded: Ref.BooleanRef,
  private val onFailureAfterSuccess: (GalroTroApiFailureDomain.Failure) -> Unit,
  private val onFailureBeforeSuccess: (GalroTroApiFailureDomain.Failure) -> T?,
  private val collector: FlowCollector<T>
) : FlowCollector<Either<GalroTroApiFailureDomain.Failure, T>> {
  override suspend fun emit(value: Either<GalroTroApiFailureDomain.Failure, T>) {
    when (value) {
      is Either.Right -> {
        // The flag is set before emitting, so any later failure goes to onFailureAfterSuccess.
        hasSucceeded.element = true
        collector.emit(value.b)
      }
      is Either.Left -> when (hasSucceeded.element) {
        // After a success, failures never reach the downstream collector.
        true -> onFailureAfterSuccess(value.a)
        else -> {
          // A null result drops this failure, and nothing is emitted for it.
          val failureValue = onFailureBeforeSuccess(value.a)
          if (failureValue != null) collector.emit(failureValue)
        }
      }
    }
  }
}
