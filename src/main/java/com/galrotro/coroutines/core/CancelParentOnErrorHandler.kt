/*
 * Reports each uncaught coroutine failure to onFailure, then cancels the job in the failing
 * context.
 */
package com.galrotro.coroutines.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel

class CancelParentOnErrorHandler(val onFailure: (Throwable) -> Unit) :
  AbstractCoroutineContextElement(CoroutineExceptionHandler),
  CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    onFailure(exception)
    // Only the message is kept, so the original exception's type and stack trace are lost.
    context.cancel(CancellationException(exception.message))
  }
}
