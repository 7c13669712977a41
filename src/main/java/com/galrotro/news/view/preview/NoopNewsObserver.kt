package com.galrotro.news.view.preview

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver

/**
 * observeNews ignores all its arguments. Nothing is registered on the owner, filter is never applied,
 * and neither callback is ever invoked.
 */
class NoopNewsObserver : NewsObserver {
    // Previews observe nothing
    override suspend fun <News : IdentifiedByNewsChannel> observeNews(
        lifecycleOwner: LifecycleOwner,
        channelId: NewsChannelId,
        filter: (News) -> Boolean,
        onNews: suspend (News) -> Unit,
        onFailure: suspend (NewsObservationFailureDomain) -> Unit,
    ) {
    }
}
