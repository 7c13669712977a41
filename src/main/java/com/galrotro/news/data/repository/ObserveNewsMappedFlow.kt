/*
 * Adapts a flow of untyped elements into the Either-typed flow that observeNews returns, and does
 * the mapping lazily during collection.
 */
package com.galrotro.news.data.repository

import arrow.core.Either
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow of news and maps each element to an [Either] of [IdentifiedByNewsChannel] or a failure
 */
internal class ObserveNewsMappedFlow(
    private val flow: Flow<Any?>,
    private val channelId: NewsChannelId,
) : Flow<Either<NewsObservationFailureDomain, IdentifiedByNewsChannel>> {
    /**
     * Each collect call wraps the given collector in a new mapping collector and collects the
     * source once, so nothing runs before collect and no state is shared between collections.
     */
    override suspend fun collect(collector: FlowCollector<Either<NewsObservationFailureDomain, IdentifiedByNewsChannel>>) {
        flow.collect(
            collector = ObserveNewsMappedCollector(
                downstream = collector,
                channelId = channelId,
            ),
        )
    }
}
