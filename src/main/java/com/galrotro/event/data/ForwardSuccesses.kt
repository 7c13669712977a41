/*
 * Turns a flow of Either results into a flow of plain values by collecting it through
 * FailureFilteringCollector.
 */
package com.galrotro.event.data

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the successes of this flow, filtering out failures using [FailureFilteringCollector].
 *
 * @see [FailureFilteringCollector]
 */
internal fun <T> Flow<Either<GalroTroApiFailureDomain.Failure, T>>.ignoringFailuresAfterSuccess(
  onFailureAfterSuccess: (GalroTroApiFailureDomain.Failure) -> Unit,
  onFailureBeforeSuccess: (GalroTroApiFailureDomain.Failure) -> T?
): Flow<T> = flow {
  // A new BooleanRef is made inside the flow builder. Each collection therefore starts as not yet
  // succeeded, and separate collectors never share the flag.
  this@ignoringFailuresAfterSuccess.collect(
    FailureFilteringCollector(
      hasSucceeded = Ref.BooleanRef(),
      onFailureAfterSuccess = onFailureAfterSuccess,
      onFailureBeforeSuccess = onFailureBeforeSuccess,
      collector = this
    )
  )
}
