/*
 * Subscribes a lifecycle owner to two-factor verification news through the receiver observer,
 * passing the filter and both callbacks through unchanged.
 */
package com.galrotro.twofactor.view

import androidx.lifecycle.LifecycleOwner

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.twofactor.presentation.TwoFactorVerificationNews

/**
 * Observes `TwoFactorVerificationNews` on the channel identified by the news class's
 * qualified name.
 */
internal suspend fun NewsObserver.observeTwoFactorNews(
    lifecycleOwner: LifecycleOwner,
    newsChannelFilter: (IdentifiedByNewsChannel) -> Boolean,
    onNews: suspend (news: TwoFactorVerificationNews) -> Unit,
    onFailure: suspend (NewsObservationFailureDomain) -> Unit,
) {
    // The channel id comes from the news class's qualified name, so publishers must use the same
    // name. requireNotNull throws IllegalArgumentException if Kotlin reports no qualified name, as
    // it does for local or anonymous classes.
    observeNews(
        lifecycleOwner = lifecycleOwner,
        channelId = NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName)),
        filter = newsChannelFilter,
        onNews = onNews,
        onFailure = onFailure,
    )
}
