/*
 * Starts a coroutine in a new scope built from the given context and discards the returned Job.
 */
package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launch(
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit,
) {
  CoroutineScope(context).launch(block = block)
}
