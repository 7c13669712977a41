package com.galrotro.news.core.repository

import arrow.core.Either
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import kotlinx.coroutines.flow.Flow

/**
 * A repository for news.
 */
interface NewsRepository {

    /**
     * The news of the channel [channelId], each item as Right, or a Left failure when the channel
     * is unknown or an item cannot be read as [News].
     */
    fun <News : IdentifiedByNewsChannel> observeNews(channelId: NewsChannelId): Flow<Either<NewsObservationFailureDomain, News>>
}
