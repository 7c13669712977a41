/*
 * Subscribes through the observer's generic observeNews to the channel for parties-overview host
 * operation results. The caller's lifecycle owner, filter and suspend callbacks are forwarded
 * untouched, and the result of observeNews is returned directly.
 */
package com.galrotro.eventtickets.view.compose

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews

/**
 * Throws IllegalArgumentException if the news class has no qualified name, because requireNotNull
 * rejects a null name.
 */
internal suspend fun NewsObserver.observePartiesOverviewNews(
    lifecycleOwner: LifecycleOwner,
    filter: (PartiesOverviewHostOperationResultNews) -> Boolean,
    onNews: suspend (PartiesOverviewHostOperationResultNews) -> Unit,
    onFailure: suspend (NewsObservationFailureDomain) -> Unit,
) = observeNews(
    lifecycleOwner,
    // The channel is keyed by the news type's qualified name.
    NewsChannelId(requireNotNull(PartiesOverviewHostOperationResultNews::class.qualifiedName)),
    filter,
    onNews,
    onFailure,
)
