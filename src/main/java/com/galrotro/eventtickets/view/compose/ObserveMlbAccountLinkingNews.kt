/*
 * Narrows the observer's generic news subscription to the MLB account linking channel. The
 * lifecycle owner, filter and both suspend callbacks are handed over in order, and the result of
 * observeNews is returned unchanged.
 */
package com.galrotro.eventtickets.view.compose

import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver

/**
 * Throws IllegalArgumentException if the news class has no qualified name, because requireNotNull
 * rejects a null name.
 */
internal suspend fun NewsObserver.observeMlbAccountLinkingNews(
    lifecycleOwner: LifecycleOwner,
    filter: (MlbAccountLinkingNews) -> Boolean,
    onNews: suspend (MlbAccountLinkingNews) -> Unit,
    onFailure: suspend (NewsObservationFailureDomain) -> Unit,
) = observeNews(
    lifecycleOwner,
    // The channel is keyed by the news type's qualified name.
    NewsChannelId(requireNotNull(MlbAccountLinkingNews::class.qualifiedName)),
    filter,
    onNews,
    onFailure,
)
