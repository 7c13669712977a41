/*
 * Turns each raw element of the observed flow into an Either and passes it to the downstream
 * collector, one element per emit call, in the order received.
 */
package com.galrotro.news.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveNewsMappedCollector(
    private val downstream: FlowCollector<Either<NewsObservationFailureDomain, IdentifiedByNewsChannel>>,
    private val channelId: NewsChannelId,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is not caught; only a missing element is reported as a mismatched channel
        val news = value as IdentifiedByNewsChannel?
        val mapped = runCatching { news!! }
        val mappedEither: Either<NewsObservationFailureDomain, IdentifiedByNewsChannel> = mapped
            .fold(
                onSuccess = { it.right() },
                onFailure = {
                    val failure = NewsObservationFailureDomain.Failure.MismatchedNewsChannel(
                        channelId,
                        it,
                    )
                    NewsObservationFailureDomain.Impl(failure).left()
                },
            )
        // Failures are emitted like items, so collection continues after a null element.
        downstream.emit(value = mappedEither)
    }
}
