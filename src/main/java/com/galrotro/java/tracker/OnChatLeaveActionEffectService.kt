/*
 * chatLeaveEffect builds a suspend effect that takes a coroutine scope and an untyped callback;
 * the class holds no state.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnChatLeaveActionEffectService {
  public fun chatLeaveEffect(): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnChatLeaveActionEffectService.javaClass
    throw NullPointerException()
  }
}
