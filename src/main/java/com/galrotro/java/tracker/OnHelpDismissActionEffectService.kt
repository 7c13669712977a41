/*
 * Builds the help-dismiss effect as a suspend CoroutineScope lambda that ignores uiOrigin and its
 * callback, then throws NullPointerException.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnHelpDismissActionEffectService {
  public fun helpDismissEffect(
    uiOrigin: TsmEnumUserHelpUiOrigin,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    // Never completes normally.
    throw NullPointerException()
  }
}
