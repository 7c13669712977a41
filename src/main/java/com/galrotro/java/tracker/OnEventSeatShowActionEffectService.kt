/*
 * eventSeatShowEffect takes a BigDecimal dq, an event id, section details and two TsmEnum values,
 * and returns a suspend effect that takes a coroutine scope and an untyped callback.
 */
package com.galrotro.java.tracker

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

public class OnEventSeatShowActionEffectService {
  /**
   * hasPriceMarker is the only nullable parameter, so callers may pass null for it; the other six
   * must be non-null.
   */
  public fun eventSeatShowEffect(
    dq: BigDecimal,
    eventId: Long,
    hasViewFromSection: Boolean,
    section: String,
    hasPriceMarker: Boolean?,
    interactionMethod: TsmEnumEventSeatInteractionMethod,
    inventoryType: TsmEnumEventSeatInventoryType,
  ): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnEventSeatShowActionEffectService.javaClass
    throw NullPointerException()
  }
}
