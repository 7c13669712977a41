/*
 * Lets any CoroutineContext launch a coroutine directly by wrapping it in a new scope.
 */
package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun CoroutineContext.launch(noinline block: suspend CoroutineScope.() -> Unit) {
  CoroutineScope(this).launch(block = block)
}
