package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing scroll to the bottom of lists (i.e. event listings, e-tickets, etc.)
 */
public class ListEndScrollEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [ListEndScrollEffect] into [Effect].
     */
    private val service: OnListEndScrollActionEffectService<Effect>,
    /**
     * The name of the list.
     */
    private val listId: String,
    /**
     * The last visible item when arriving at the end or the very last item when exiting the end.
     */
    private val endRank: Long,
    /**
     * Indicates if the action is arrival or departure.
     */
    private val isEnd: Boolean,
    /**
     * Indicates origin of where the action came from.
     */
    private val uiOrigin: TsmEnumListUiOrigin,
) {
  /**
   * Coerces this scroll event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleOnListEndScrollActionEffect(this)

    // Needed because Effect is an unbounded type parameter and may itself be nullable.
    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [ListEndScrollEffect] into [Effect].
 * [Effect] should be a type used by the effect executor.
 */
public interface OnListEndScrollActionEffectService<Effect> {
  /**
   * Must return non-null, or invoke throws, even when [Effect] is a nullable type.
   */
  public suspend fun handleOnListEndScrollActionEffect(`self`: ListEndScrollEffect<Effect>):
      Effect

  /**
   * Builds an effect that coerces a new [ListEndScrollEffect] and hands the result to the dispatcher.
   */
  public fun listEndScrollEffect(
      listId: String,
      endRank: Long,
      isEnd: Boolean,
      uiOrigin: TsmEnumListUiOrigin,
  ): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(
        ListEndScrollEffect(this@OnListEndScrollActionEffectService, listId, endRank, isEnd, uiOrigin).invoke()
    )
  }
}
