/*
 * Builds a deferred effect that reports the recoupment warning's UI origin to actionCallback. The
 * report happens each time the returned suspend lambda runs, and its function argument is ignored.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnUserRecoupmentWarningShowActionEffectService(
    private val actionCallback: OnUserRecoupmentWarningShowAction,
) {
  /** Logs an event when a recoupment warning is shown */
  public fun userRecoupmentWarningShowEffect(
    uiOrigin: TsmEnumUserRecoupmentWarningUiOrigin,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserRecoupmentWarningShowAction(
        uiOrigin = uiOrigin,
    )
  }
}
