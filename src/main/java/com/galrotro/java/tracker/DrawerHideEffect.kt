package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the drawer dismissal.
 */
public class DrawerHideEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [DrawerHideEffect] into [Effect].
     */
    private val service: OnDrawerHideActionEffectService<Effect>,
) {
  /**
   * Coerces this event into [Effect] through [service]. A null result throws
   * IllegalArgumentException instead of being returned.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleDrawerHideActionEffect(this)

    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [DrawerHideEffect] into [Effect]. [Effect] should be a
 * type used by the effect executor.
 */
public interface OnDrawerHideActionEffectService<Effect> {
  /**
   * Must return non-null, since invoke rejects null even for a nullable [Effect].
   */
  public suspend fun handleDrawerHideActionEffect(`self`: DrawerHideEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [DrawerHideEffect] and hands the result to the dispatcher.
   */
  public fun drawerHideEffect(): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(DrawerHideEffect(this@OnDrawerHideActionEffectService).invoke())
  }
}
