/*
 * eventConciergeShowEffect takes a Long event id and returns a suspend effect that takes a
 * coroutine scope and an untyped callback; the class holds no state.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnEventConciergeShowActionEffectService {
  public fun eventConciergeShowEffect(eventId: Long): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnEventConciergeShowActionEffectService.javaClass
    throw NullPointerException()
  }
}
