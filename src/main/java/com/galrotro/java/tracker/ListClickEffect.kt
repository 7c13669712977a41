package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing performer, event, or venue results after doing a search
 */
public class ListClickEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [ListClickEffect] into [Effect].
     */
    private val service: OnListClickActionEffectService<Effect>,
    /**
     * Identifier for the list user clicked on
     */
    private val listId: String,
    /**
     * The searched string
     */
    private val listQuery: String,
    /**
     * The category of the searched query
     */
    private val listTag: String,
    /**
     * The rank/position in the list that a recommendation was shown
     */
    private val rank: Long?,
    /**
     * The entire query that was searched, no coping allowed
     */
    private val searchQuery: String,
    /**
     * The total amount of results within what was searched for
     */
    private val totalResults: Long?,
    /**
     * Descripes the screen where the action triggered from.
     */
    private val uiOrigin: TsmEnumListUiOrigin,
) {
  /**
   * Coerces this click into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleListClickActionEffect(this)

    // Needed because Effect is an unbounded type parameter and may itself be nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [ListClickEffect] into [Effect]. [Effect] should be a
 * type used by the effect executor.
 */
public interface OnListClickActionEffectService<Effect> {
  /**
   * rank and totalResults may be null; the effect passes them on unchanged, so this handler must
   * accept null. It must also return non-null, or invoke throws.
   */
  public suspend fun handleListClickActionEffect(`self`: ListClickEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [ListClickEffect] and hands the result to the dispatcher.
   */
  public fun listClickEffect(
      listId: String,
      listQuery: String,
      listTag: String,
      rank: Long?,
      searchQuery: String,
      totalResults: Long?,
      uiOrigin: TsmEnumListUiOrigin,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        ListClickEffect(this@OnListClickActionEffectService, listId, listQuery, listTag, rank, searchQuery,
            totalResults, uiOrigin).invoke()
    )
  }
}
