/*
 * chatShowEffect takes an isNew flag and builds a suspend effect that takes a coroutine scope and
 * an untyped callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnChatShowActionEffectService {
  public fun chatShowEffect(isNew: Boolean): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnChatShowActionEffectService.javaClass
    throw NullPointerException()
  }
}
