package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

/**
 * There are no arguments, so every run of the returned lambda reports an identical event.
 */
public class OnUserTicketsWidgetHintShowActionEffectService(
    private val actionCallback: OnUserTicketsWidgetHintShowAction,
) {
  /** Logs an event when the tickets widget hint is shown */
  public fun userTicketsWidgetHintShowEffect(): suspend CoroutineScope.((Any?) -> Unit) -> Unit = { _ ->
    actionCallback.onUserTicketsWidgetHintShowAction()
  }
}
