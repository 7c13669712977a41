/*
 * Keeps one in-memory channel per configured id and links publishers to observers through it.
 * publishNews looks up the item's channel and sends into it, and observeNews looks up the same
 * channel and wraps its receiving flow so every item arrives as an Either. Each instance builds
 * its own map, so a publisher and an observer must use the same instance to meet.
 */
package com.galrotro.news.data.repository

import arrow.core.Either
import arrow.core.left
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.core.failure.NewsPublishingFailureDomain
import com.galrotro.news.core.repository.NewsRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Each channel buffers up to 64 items. Once it is full, a send drops the oldest item instead of
 * suspending, and the dropped item is logged through the crash reporter, so a 65th unread item
 * evicts the first.
 */
abstract class NewsRepositoryImpl(
    channelIds: Set<@JvmSuppressWildcards NewsChannelId>,
    crashReporter: CrashReporter,
) : NewsRepository {

    /**
     * All news-channels of this repository instance, keyed by their id.
     */
    internal val channels: Map<NewsChannelId, @JvmSuppressWildcards Channel<@JvmSuppressWildcards IdentifiedByNewsChannel>> = channelIds.associateWith { Channel<IdentifiedByNewsChannel>(
        capacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { event ->
            crashReporter.log("News Channel overflow for '${event.newsChannelId}'")
        },
    ) }

    /**
     * Returns null on success and a failure value otherwise, so an unknown id or a failing send is
     * reported rather than thrown.
     */
    open suspend fun publishNews(
        channel: IdentifiedByNewsChannel,
    ): NewsPublishingFailureDomain? {
        val realChannel = channels[channel.newsChannelId]
        if (realChannel == null) {
            return NewsPublishingFailureDomain.Impl(NewsPublishingFailureDomain.Failure.NoSuchChannel(channel.newsChannelId))
        }

        return runCatching {
            // Any throwable from send is returned as UnableToPublish with the channel id.
            realChannel.send(channel)
        }.fold(
            onSuccess = { null },
            onFailure = { throwable ->
                NewsPublishingFailureDomain.Impl(
                    NewsPublishingFailureDomain.Failure.UnableToPublish(channel.newsChannelId, throwable),
                )
            },
        )
    }

    /**
     * An unknown id yields a single NoSuchChannel failure. Otherwise each item is handed to one
     * collector only, so two collectors of the same id share the channel's news.
     */
    override fun <News : IdentifiedByNewsChannel> observeNews(
        channelId: NewsChannelId,
    ): Flow<Either<NewsObservationFailureDomain, News>> {
        val channel = channels[channelId]
            ?: return flowOf(NewsObservationFailureDomain.Impl(NewsObservationFailureDomain.Failure.NoSuchChannel(channelId)).left())

        @Suppress("UNCHECKED_CAST")
        return ObserveNewsMappedFlow(channel.receiveAsFlow(), channelId) as Flow<Either<NewsObservationFailureDomain, News>>
    }
}
