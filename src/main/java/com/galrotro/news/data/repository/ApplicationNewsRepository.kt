/*
 * Routes news items from publishers to observers through one in-memory buffered channel per id in
 * the set given at construction. Any other id fails with NoSuchChannel on both publishing and
 * observing, and failures are returned as values rather than thrown.
 */
package com.galrotro.news.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.ApplicationNewsChannelSet
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.core.failure.NewsPublishingFailureDomain
import com.galrotro.news.core.repository.NewsRepository
import com.galrotro.news.data.exception.UndeliveredNewsException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class ApplicationNewsRepository(
    channelSet: ApplicationNewsChannelSet,
    crashReporter: CrashReporter,
) : NewsRepository {
    /**
     * Filled once in init and not modified elsewhere in this class; entries follow the iteration
     * order of the channel set.
     */
    val channels = LinkedHashMap<NewsChannelId, Channel<IdentifiedByNewsChannel>>()

    init {
        // Each channel buffers up to 64 items, and because overflow drops rather than suspends,
        // send returns without waiting for a collector.
        for (channel in channelSet) {
            // Oldest news is dropped when the buffer is full; the dropped item is reported.
            channels[channel] = Channel(capacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST) { undelivered ->
                crashReporter.failsafe(UndeliveredNewsException("Unable to deliver news to ${undelivered.newsChannelId} due to buffer overflow."))
            }
        }
    }

    override fun <News : IdentifiedByNewsChannel> observeNews(channelId: NewsChannelId): Flow<Either<NewsObservationFailureDomain, News>> {
        val channel = channels[channelId]
        // An unknown id yields a flow that emits exactly one failure and then completes.
        if (channel == null) {
            val failure = NewsObservationFailureDomain.Failure.NoSuchChannel(channelId)
            return flowOf(NewsObservationFailureDomain.Impl(failure).left())
        }

        // receiveAsFlow shares the channel among collectors, so with several concurrent observers
        // each item reaches only one of them and is removed from the buffer.
        return channel.receiveAsFlow().map { news ->
            @Suppress("UNCHECKED_CAST")
            runCatching { news as News }
                .fold(
                    onSuccess = { it.right() },
                    onFailure = {
                        val failure = NewsObservationFailureDomain.Failure.MismatchedNewsChannel(channelId, it)
                        NewsObservationFailureDomain.Impl(failure).left()
                    }
                )
        }
    }

    /**
     * Returns null when the item was queued, otherwise a failure describing why it was not.
     */
    suspend fun <News : IdentifiedByNewsChannel> publishNews(news: News): NewsPublishingFailureDomain? {
        val channel = channels[news.newsChannelId]
            ?: return NewsPublishingFailureDomain.Impl(NewsPublishingFailureDomain.Failure.NoSuchChannel(news.newsChannelId))

        // Any exception thrown by send becomes UnableToPublish carrying the cause.
        return runCatching { channel.send(news) }
            .fold(
                onSuccess = { null },
                onFailure = {
                    val failure = NewsPublishingFailureDomain.Failure.UnableToPublish(news.newsChannelId, it)
                    NewsPublishingFailureDomain.Impl(failure)
                }
            )
    }
}
