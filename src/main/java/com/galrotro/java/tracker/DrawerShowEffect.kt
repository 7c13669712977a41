package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * Class representing the drawer displays.
 */
public class DrawerShowEffect<Effect>(
    /**
     * The service that will provide both the type of [Effect] and the function to coerce a
     * [DrawerShowEffect] into [Effect].
     */
    private val service: OnDrawerShowActionEffectService<Effect>,
) {
  /**
   * Coerces this event into [Effect] through [service]. A null result throws
   * IllegalArgumentException instead of being returned.
   */
  public suspend fun invoke(): Effect {
    val baseService = requireNotNull(service)
    val coercedSelf = baseService.handleDrawerShowActionEffect(this)

    return requireNotNull(coercedSelf)
  }
}

/**
 * Represents a type capable of coercing a [DrawerShowEffect] into [Effect]. [Effect] should be a
 * type used by the effect executor.
 */
public interface OnDrawerShowActionEffectService<Effect> {
  /**
   * Must return non-null, since invoke rejects null even for a nullable [Effect].
   */
  public suspend fun handleDrawerShowActionEffect(`self`: DrawerShowEffect<Effect>): Effect

  /**
   * Builds an effect that coerces a new [DrawerShowEffect] and hands the result to the dispatcher.
   */
  public fun drawerShowEffect(): suspend CoroutineScope.((Effect) -> Unit) -> Unit = { dispatch ->
    dispatch(DrawerShowEffect(this@OnDrawerShowActionEffectService).invoke())
  }
}
