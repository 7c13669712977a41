/*
 * Wraps a function as an RxJava Consumer: each accepted value is passed to the function after
 * casting the function to the class chosen by classId, and whatever the function returns is
 * dropped.
 */
package com.galrotro.android.event.ui

import io.reactivex.functions.Consumer

public class EventPillConsumer(
  private val function: (Any?) -> Any?,
  private val classId: Byte,
) : Consumer<Any?> {
  /**
   * If the function is not an instance of the class its case casts to, accept throws
   * ClassCastException. Values 4 to 11, 13 and 14 all use EventPillLambda11. Any value with no
   * case of its own falls to EventPillLambda, including negative bytes and anything from 20 up.
   */
  override fun accept(t: Any?) {
    // classId selects which wrapped function type is invoked
    when (classId.toInt()) {
      0 -> (function as EventPillLambda).invoke(t)
      1 -> (function as EventComposablesKtLambda42).invoke(t)
      2 -> (function as EventComposablesKtLambda6).invoke(t)
      3 -> (function as ComposeAccessCodeControllerLambda5).invoke(t)
      4 -> (function as EventPillLambda11).invoke(t)
      5 -> (function as EventPillLambda11).invoke(t)
      6 -> (function as EventPillLambda11).invoke(t)
      7 -> (function as EventPillLambda11).invoke(t)
      8 -> (function as EventPillLambda11).invoke(t)
      9 -> (function as EventPillLambda11).invoke(t)
      10 -> (function as EventPillLambda11).invoke(t)
      11 -> (function as EventPillLambda11).invoke(t)
      12 -> (function as EventComposablesKtLambda6).invoke(t)
      13 -> (function as EventPillLambda11).invoke(t)
      14 -> (function as EventPillLambda11).invoke(t)
      15 -> (function as EventPillLambda).invoke(t)
      16 -> (function as EventComposablesKtLambda6).invoke(t)
      17 -> (function as EventRoutingFragmentLambda2).invoke(t)
      18 -> (function as EventRoutingFragmentLambda2).invoke(t)
      19 -> (function as EventRoutingFragmentLambda2).invoke(t)
      else -> (function as EventPillLambda).invoke(t)
    }
  }
}
