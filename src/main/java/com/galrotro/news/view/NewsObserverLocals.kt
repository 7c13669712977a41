@file:JvmName("NewsObserverKt")

package com.galrotro.news.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain

/**
 * No usable default: reading this without a provider throws IllegalStateException from error().
 */
public val LocalNewsObservers: ProvidableCompositionLocal<ImmutableNewsObserverMap> =
  staticCompositionLocalOf {
    error(
      "LocalNewsObservers have not been provided. Until we decide on a solution for injected view dependencies, thiswill need to be provided manually from the relevant dagger component in the feature's Fragment.",
    )
  }

/**
 * Builds the observer map once per composition; later recompositions keep the first map.
 */
@Composable
public fun buildRememberedNewsObserverMap(
  builder: ImmutableNewsObserverMap.Builder.() -> Unit,
): ImmutableNewsObserverMap = remember {
  ImmutableNewsObserverMap.Builder().apply(builder).build()
}

/**
 * Observes the channel named by the qualified name of [News] through the observer provided in
 * [LocalNewsObservers], while this composable stays in the composition. By default every item is
 * accepted and failures only go to the crash reporter.
 */
@Composable
public inline fun <reified News : IdentifiedByNewsChannel> LaunchedNewsObserver(
  noinline filter: (News) -> Boolean = LaunchedNewsObserverFilter(),
  noinline onFailure: suspend (NewsObservationFailureDomain) -> Unit = { LaunchedNewsObserverFailureReporter()(it) },
  noinline onNews: suspend (News) -> Unit,
) {
  val channelId = NewsChannelId(requireNotNull(News::class.qualifiedName))
  val observer = requireNotNull(LocalNewsObservers.current[channelId]) {
    "NewsObserver for ${News::class.qualifiedName} has not been provided." +
      " Until we decide on a solution for injected view dependencies," +
      " this will need to be provided manually from the relevant dagger component" +
      " in the feature's Fragment and provided via LocalNewsObservers"
  }
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on the channel, so the observation starts once and keeps the callbacks of the first
  // composition.
  LaunchedEffect(channelId) {
    observer.observeNews(lifecycleOwner, channelId, filter, onNews, onFailure)
  }
}

/**
 * Same as the form above, with the [observer] given by the caller instead of read from
 * [LocalNewsObservers] (screens that hold their observers as dependencies).
 */
@Composable
public inline fun <reified News : IdentifiedByNewsChannel> LaunchedNewsObserver(
  observer: NewsObserver,
  noinline filter: (News) -> Boolean = LaunchedNewsObserverFilter(),
  noinline onFailure: suspend (NewsObservationFailureDomain) -> Unit = { LaunchedNewsObserverFailureReporter()(it) },
  noinline onNews: suspend (News) -> Unit,
) {
  val channelId = NewsChannelId(requireNotNull(News::class.qualifiedName))
  val lifecycleOwner = LocalLifecycleOwner.current
  LaunchedEffect(channelId) {
    observer.observeNews(lifecycleOwner, channelId, filter, onNews, onFailure)
  }
}
