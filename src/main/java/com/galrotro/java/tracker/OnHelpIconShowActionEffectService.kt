/*
 * Builds the help-icon-show effect lambda, which ignores displayType and its callback and throws
 * NullPointerException.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnHelpIconShowActionEffectService {
  public fun helpIconShowEffect(
    displayType: String,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
    // Never completes normally.
    throw NullPointerException()
  }
}
