/*
 * chatEndEffect builds a suspend effect that takes a coroutine scope and an untyped callback; the
 * class holds no state.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnChatEndActionEffectService {
  public fun chatEndEffect(): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnChatEndActionEffectService.javaClass
    throw NullPointerException()
  }
}
