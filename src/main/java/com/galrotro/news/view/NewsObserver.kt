package com.galrotro.news.view

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.core.repository.NewsRepository
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.view.PartiesToastData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Observes one news channel for the lifetime of an owner.
 */
interface NewsObserver {

    /**
     * Delivers each news item of the channel [channelId] that passes [filter] to [onNews] while
     * [lifecycleOwner] is started; failures to observe go to [onFailure].
     */
    suspend fun <News : IdentifiedByNewsChannel> observeNews(
        lifecycleOwner: LifecycleOwner,
        channelId: NewsChannelId,
        filter: (News) -> Boolean,
        onNews: suspend (News) -> Unit,
        onFailure: suspend (NewsObservationFailureDomain) -> Unit,
    )

    /**
     * Reads the channels of [newsRepository]; the channel is read on [dispatcher], the callbacks
     * run in the caller's context.
     */
    abstract class Impl(
        private val newsRepository: NewsRepository,
        private val dispatcher: ParallelComputationDispatcher,
    ) : NewsObserver {
        override suspend fun <News : IdentifiedByNewsChannel> observeNews(
            lifecycleOwner: LifecycleOwner,
            channelId: NewsChannelId,
            filter: (News) -> Boolean,
            onNews: suspend (News) -> Unit,
            onFailure: suspend (NewsObservationFailureDomain) -> Unit,
        ) {
            // Collection stops while the owner is below STARTED and resumes when it is started
            // again; news sent meanwhile waits in the channel.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newsRepository.observeNews<News>(channelId)
                    .flowOn(dispatcher)
                    .collect { result ->
                        result.fold(
                            ifLeft = { failure -> onFailure(failure) },
                            ifRight = { news -> if (filter(news)) onNews(news) },
                        )
                    }
            }
        }
    }

    /**
     * Observes the application-scoped news channels (the graph passes the ApplicationNewsRepository).
     */
    class Application(
        newsRepository: NewsRepository,
        dispatcher: ParallelComputationDispatcher,
    ) : Impl(newsRepository, dispatcher) {

        /**
         * Posts a toast message for the screen shown next; [messageText] words it from that
         * screen's resources. The message waits until a screen takes it with [observeNewsMessages].
         */
        fun postNewsMessage(messageText: (Resources) -> PartiesToastData, toastType: ToastType) {
            newsMessages.trySend(NewsMessage(messageText, toastType))
        }

        /**
         * Hands each posted message to [onMessage] while [lifecycleOwner] is started; each message
         * is taken once.
         */
        suspend fun observeNewsMessages(lifecycleOwner: LifecycleOwner, onMessage: suspend (NewsMessage) -> Unit) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                newsMessages.receiveAsFlow().collect { onMessage(it) }
            }
        }

        class NewsMessage(val messageText: (Resources) -> PartiesToastData, val toastType: ToastType)

        /**
         * How a posted message is shown and tracked.
         */
        sealed interface ToastType {
            /** A positive parties toast whose show and dismissals go to [analytics]. */
            class PartiesSuccess(val analytics: PartiesToastAnalytics) : ToastType
        }

        private companion object {
            // Application-wide, so a message posted by one screen reaches the screen shown after it.
            val newsMessages = Channel<NewsMessage>(Channel.UNLIMITED)
        }
    }

    /**
     * Observes the feature-scoped news channels (the graph passes the FeatureNewsRepository).
     */
    class Feature(
        newsRepository: NewsRepository,
        dispatcher: ParallelComputationDispatcher,
    ) : Impl(newsRepository, dispatcher)

    companion object {
        /**
         * Makes [observers] reachable through [LocalNewsObservers] for [content].
         */
        @Composable
        fun Provider(
            observers: ImmutableNewsObserverMap,
            content: @Composable () -> Unit,
        ) {
            CompositionLocalProvider(LocalNewsObservers provides observers, content = content)
        }
    }
}
