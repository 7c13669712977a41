/*
 * Turns publishing a news item into a deferred effect: publishNews returns a suspend lambda that,
 * once run with a dispatch callback, publishes through a repository and maps the result with the
 * transformer. The Application and Feature variants differ only in which repository they use, and
 * nothing is published until the lambda runs.
 */
package com.galrotro.news.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.core.repository.FeatureNewsRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

public interface NewsEffectsProvider<News : IdentifiedByNewsChannel> {
  /**
   * Publishes [news] and dispatches the transformed result, unless the transformer returns null.
   */
  public fun <Effect> publishNews(
    news: News,
    resultTransformer: (Any?) -> Effect?,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Effect?

  @Inject
  public class Application<News : IdentifiedByNewsChannel>(
    private val newsRepository: ApplicationNewsRepository,
  ) : NewsEffectsProvider<News> {
    // The effect that was dispatched is also the lambda's return value.
    public override fun <Effect> publishNews(
      news: News,
      resultTransformer: (Any?) -> Effect?,
    ): suspend CoroutineScope.((Effect) -> Unit) -> Effect? = { dispatch ->
      resultTransformer(newsRepository.publishNews(news))?.also { dispatch(it) }
    }
  }

  @Inject
  public class Feature<News : IdentifiedByNewsChannel>(
    private val newsRepository: FeatureNewsRepository,
  ) : NewsEffectsProvider<News> {
    public override fun <Effect> publishNews(
      news: News,
      resultTransformer: (Any?) -> Effect?,
    ): suspend CoroutineScope.((Effect) -> Unit) -> Effect? = { dispatch ->
      resultTransformer(newsRepository.publishNews(news))?.also { dispatch(it) }
    }
  }
}
