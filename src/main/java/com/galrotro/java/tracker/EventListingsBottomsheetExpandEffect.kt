package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the action of expanding an event listings bottomsheet by swiping or tapping on
 * the drag handle.
 */
public class EventListingsBottomsheetExpandEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [EventListingsBottomsheetExpandEffect] into [Effect].
     */
    private val service: OnEventListingsBottomsheetExpandActionEffectService<Effect>,
) {
  /**
   * Coerces this expand event into [Effect] through [service]. A null from the service throws
   * IllegalArgumentException, so the dispatcher never receives null.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleEventListingsBottomsheetExpandActionEffect(this)

    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [EventListingsBottomsheetExpandEffect]
 * into [Effect]. [Effect] should be a type used by the effect executor.
 */
public interface OnEventListingsBottomsheetExpandActionEffectService<Effect> {
  /**
   * Must return a non-null value, since invoke rejects null even when [Effect] is a nullable type.
   */
  public suspend fun handleEventListingsBottomsheetExpandActionEffect(`self`:
      EventListingsBottomsheetExpandEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [EventListingsBottomsheetExpandEffect] and hands the result to the
   * dispatcher.
   */
  public fun eventListingsBottomsheetExpandEffect(): suspend CoroutineScope.((Effect) -> Unit) -> Unit =
      { dispatch ->
        dispatch(EventListingsBottomsheetExpandEffect(this@OnEventListingsBottomsheetExpandActionEffectService).invoke())
      }
}
