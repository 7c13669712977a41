package com.galrotro.news.view.preview

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver

/**
 * observeNews ignores all its arguments. Nothing is registered on owner, filter is never applied,
 * and neither callback is ever invoked.
 */
class NoopNewsObserver : NewsObserver {
    // Previews observe nothing
    override fun observeNews(
        owner: LifecycleOwner,
        uniqueKey: NewsChannelId,
        filter: (IdentifiedByNewsChannel) -> Boolean,
        showLoading: suspend (NewsObservationFailureDomain) -> Unit,
        onNewsReceived: suspend (IdentifiedByNewsChannel) -> Unit,
    ) {
    }
}
