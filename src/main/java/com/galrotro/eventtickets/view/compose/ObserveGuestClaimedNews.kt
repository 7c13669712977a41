/*
 * Binds the observer's generic news subscription to the guest-claimed news channel. The caller's
 * lifecycle owner, filter and suspend callbacks pass through unchanged, and the result of
 * observeNews is returned as is.
 */
package com.galrotro.eventtickets.view.compose

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews

/**
 * Throws IllegalArgumentException if the news class has no qualified name, because requireNotNull
 * rejects a null name.
 */
internal suspend fun NewsObserver.observeGuestClaimedNews(
    lifecycleOwner: LifecycleOwner,
    filter: (PartiesGuestClaimedNews) -> Boolean,
    onNews: suspend (PartiesGuestClaimedNews) -> Unit,
    onFailure: suspend (NewsObservationFailureDomain) -> Unit,
) = observeNews(
    lifecycleOwner,
    // The channel is keyed by the news type's qualified name.
    NewsChannelId(requireNotNull(PartiesGuestClaimedNews::class.qualifiedName)),
    filter,
    onNews,
    onFailure,
)
