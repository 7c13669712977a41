package com.galrotro.eventtickets.view.compose

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesCreationResultNews

/**
 * Observes parties creation news events on the news channel of [PartiesCreationResultNews].
 *
 * The channel id is the qualified class name of [PartiesCreationResultNews]. Observation is
 * tied to [owner] and reports news and failures through the provided callbacks.
 *
 * @param observer The [NewsObserver] used to observe the channel.
 * @param owner The [LifecycleOwner] that controls the lifecycle of this observation.
 * @param filter Filter applied to incoming news events.
 * @param onNews Callback invoked for observed news.
 * @param onFailure Callback invoked when an error occurs during news observation.
 *
 * @see PartiesCreationResultNews
 * @see NewsObservationFailureDomain
 * @see NewsObserver
 * @see LifecycleOwner
 */
private suspend fun observePartiesCreationNews(
    observer: NewsObserver,
    owner: LifecycleOwner,
    filter: (PartiesCreationResultNews) -> Boolean,
    onNews: suspend (PartiesCreationResultNews) -> Unit,
    onFailure: suspend (NewsObservationFailureDomain) -> Unit
) {
    // qualifiedName is null for local and anonymous classes, so requireNotNull fails with
    // IllegalArgumentException instead of building a channel id from null. The id is the class's
    // qualified name, so renaming or moving PartiesCreationResultNews changes which channel is
    // observed. The cast requires observer to be a NewsObserver.Impl.
    val qualifiedName = requireNotNull(PartiesCreationResultNews::class.qualifiedName)
    (observer as NewsObserver.Impl).observeNews(
        owner,
        NewsChannelId(qualifiedName),
        filter,
        onNews,
        onFailure,
    )
}
