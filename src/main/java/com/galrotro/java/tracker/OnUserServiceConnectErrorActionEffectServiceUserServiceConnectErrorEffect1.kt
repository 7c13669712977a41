/*
 * Internal coroutine body extending SuspendLambda with no completion continuation, and
 * implementing a function type that takes a CoroutineScope, an (Any) -> Unit send callback and a
 * Continuation<Unit> and returns Any?.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.java.tracker

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

// Uses stdlib coroutine internals directly, hence the file-level suppression.
internal class OnUserServiceConnectErrorActionEffectServiceUserServiceConnectErrorEffect1 protected constructor() :
    SuspendLambda(0, null), (CoroutineScope, (Any) -> Unit, Continuation<Unit>) -> Any? {

  override fun invoke(
    scope: CoroutineScope,
    send: (Any) -> Unit,
    continuation: Continuation<Unit>,
  ): Any? {
    throw NullPointerException()
  }

  /**
   * Resumption path from the SuspendLambda base: throwOnFailure is the first step, so a failed
   * Result surfaces as its own exception here.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    result.throwOnFailure()
    throw NullPointerException()
  }
}
