/*
 * Coroutine body on the stdlib SuspendLambda, built with a null completion, that callers can also
 * invoke as a function of scope, an (Any) -> Unit send callback and a Continuation<Unit>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.java.tracker

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Uses stdlib coroutine internals directly, hence the file-level suppression.
internal class OnUserReferralsSendActionEffectServiceUserReferralsSendEffect1 protected constructor() :
    SuspendLambda(0, null), (CoroutineScope, (Any) -> Unit, Continuation<Unit>) -> Any? {

  override fun invoke(
    scope: CoroutineScope,
    send: (Any) -> Unit,
    continuation: Continuation<Unit>,
  ): Any? {
    throw NullPointerException()
  }

  /**
   * Resume entry from the SuspendLambda base; throwOnFailure is the first step, so a failed Result
   * rethrows here instead of being read as a value.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    result.throwOnFailure()
    throw NullPointerException()
  }
}
