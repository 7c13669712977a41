package com.galrotro.news.core.repository

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.news.core.failure.NewsPublishingFailureDomain

/**
 * A [NewsRepository] holding the feature-scoped news channels.
 */
interface FeatureNewsRepository : NewsRepository {

    /**
     * Returns null on success and a failure value otherwise.
     */
    suspend fun publishNews(channel: IdentifiedByNewsChannel): NewsPublishingFailureDomain?
}
