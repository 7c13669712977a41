/*
 * Adapts a handler function to an RxJava Consumer: accept casts the wrapped function to
 * TicketsCarouselFragmentHandler and calls it with the emitted value, in the same way for every
 * classId.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import io.reactivex.functions.Consumer

class TicketsCarouselFragmentConsumer(
  private val function: (Any?) -> Any?,
  private val classId: Byte
) : Consumer<Any?> {
  public override fun accept(p1: Any?) {
    when (classId.toInt()) {
      0 -> (function as
          TicketsCarouselFragmentHandler)(p1)
      1 -> (function as
          TicketsCarouselFragmentHandler)(p1)
      else -> (function as
          TicketsCarouselFragmentHandler)(p1)
    }
  }
}
