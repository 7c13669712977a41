/*
 * Wraps a zero-argument callback and returns the callback's result as Any; every id simply invokes
 * the callback.
 */
package com.galrotro.eventtickets.view.compose

import kotlin.Unit

internal class EventTicketsScreenComposablesLambda5 (
    private val callback: Function0<Unit>,
    private val id: Byte,
) : Function0<Any> {
  override fun invoke(): Any = when (id) {
    0.toByte() -> {
      callback.invoke()
    }

    1.toByte() -> {
      callback.invoke()
    }

    else -> {
      callback.invoke()
    }

  }
}
