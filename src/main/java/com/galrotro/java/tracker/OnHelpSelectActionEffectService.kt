/*
 * Builds the help-select effect as a suspend CoroutineScope lambda that takes a callback and
 * throws NullPointerException when invoked.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnHelpSelectActionEffectService {
  /**
   * The lambda reads none of these seven parameters.
   */
  public fun helpSelectEffect(
    displayValue: TsmEnumHelpDisplayValue,
    eventId: Long,
    ticketGroupId: String,
    isEticket: Boolean,
    secondsUntilEvent: Long,
    orderId: String,
    uiOrigin: TsmEnumUserHelpUiOrigin,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    // Never completes normally.
    throw NullPointerException()
  }
}
