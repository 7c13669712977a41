package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the display of search results and suggestions.
 */
public class SearchShowEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [SearchShowEffect] into [Effect].
     */
    private val service: OnSearchShowActionEffectService<Effect>,
    /**
     * The searched string.
     */
    private val query: String,
    /**
     * The total amount of results within what was searched for.
     */
    private val totalResults: Long,
    /**
     * Describes the screen where the action triggered from.
     */
    private val uiOrigin: TsmEnumSearchUiOrigin,
) {
  /**
   * Coerces this event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleSearchShowActionEffect(this)

    // Needed because Effect is an unbounded type parameter and may be nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [SearchShowEffect] into [Effect]. [Effect] should be a
 * type used by the effect executor.
 */
public interface OnSearchShowActionEffectService<Effect> {
  /**
   * Must return non-null, or invoke throws, even for a nullable [Effect].
   */
  public suspend fun handleSearchShowActionEffect(`self`: SearchShowEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [SearchShowEffect] and hands the result to the dispatcher.
   */
  public fun searchShowEffect(
      query: String,
      totalResults: Long,
      uiOrigin: TsmEnumSearchUiOrigin,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(SearchShowEffect(this@OnSearchShowActionEffectService, query, totalResults, uiOrigin).invoke())
  }
}
