/*
 * Buffers calls on an effects interface until a real implementation is bound. The proxy answers
 * each method with an effect lambda. When that effect runs, it queues its arguments and its own
 * continuation in the method's channel, then suspends. bind starts one collector per method, which
 * invokes the real method with those arguments and resumes the continuation with the effect it
 * returns; that effect then runs with the original scope and dispatch.
 */
package com.galrotro.oolong.core.effects

import androidx.lifecycle.LifecycleCoroutineScope
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class DefaultProvidedEffectsHelper<Effects : ProvidedEffects>(
  private val effectsInterface: Class<Effects>,
  private val crashReporter: CrashReporter,
  private val logger: Logger,
) : ProvidedEffectsHelper<Effects> {

  /**
   * A pending call. Reflection passes args as null for methods without parameters.
   */
  private class BufferedEffect(val continuation: Continuation<suspend CoroutineScope.((Any?) -> Unit) -> Any?>, val args: Array<Any>?)

  private val bufferedEffectChannelsMap = mutableMapOf<Method, Channel<BufferedEffect>>()

  /**
   * Channels exist from construction, one per interface method, so effects run before bind have
   * somewhere to queue.
   */
  init {
    effectsInterface.methods.forEach {
      bufferedEffectChannelsMap[it] = Channel(BUFFERED)
      logger.v(TAG, "Created buffered effect channel for method: ${it.name}")
    }
  }

  override fun bind(effects: Effects, scope: LifecycleCoroutineScope) {
    effectsInterface.methods.forEach { method ->
      logger.v(TAG, "Binding real implementation of method, ${method.name}...")

      // receiveAsFlow leaves the channel open when scope is cancelled, so later calls keep queuing
      // for a later bind.
      val flow = bufferedEffectChannelsMap.getValue(method).receiveAsFlow()

      flow
        .onEach { bufferedEffect ->
          logger.v(
            TAG,
            "Receiving buffered effect call for ${method.name} " +
                "to be fulfilled with the real provided effect implementation.",
          )

          // Returns the real effect lambda; null args become an empty spread.
          val result = method.invoke(effects, *(bufferedEffect.args ?: emptyArray()))

          logger.v(TAG, "Resuming buffered effect continuation for ${method.name} with real effect...")
          // Resumes the waiting effect with the real one; the cast is unchecked.
          bufferedEffect.continuation.resumeWith(Result.success(result as suspend CoroutineScope.((Any?) -> Unit) -> Any?))
        }
        .launchIn(scope)
    }
  }

  /**
   * Calling a proxy method only builds the invoker; nothing is queued until that invoker runs as
   * an effect.
   */
  override fun proxied(): Effects {
    @Suppress("UNCHECKED_CAST")
    return Proxy.newProxyInstance(
      effectsInterface.classLoader,
      arrayOf(effectsInterface),
      { _, method, args ->
        val bufferedEffectsChannel = bufferedEffectChannelsMap[method]

        if (bufferedEffectsChannel != null) {
          // Waits until the real implementation is bound, then runs the effect it returned.
          val bufferedEffectInvoker: suspend CoroutineScope.((Any?) -> Unit) -> Any? = { dispatch ->
            val effect = suspendCoroutine<suspend CoroutineScope.((Any?) -> Unit) -> Any?> {
              // The continuation stays suspended until the collector started by bind resumes it.
              val result = bufferedEffectsChannel.trySend(
                BufferedEffect(
                  it,
                  args,
                ),
              )

              when (result.isSuccess) {
                true -> logger.v(TAG, "Successfully scheduled provided effect call: ${method.name}")
                false -> {
                  // trySend on a full buffer fails without an exception, which is why a fallback
                  // exception is built.
                  val failure = result.exceptionOrNull()
                    ?: IllegalStateException(
                      "Attempted to schedule an effect when the buffered effect channel was already closed.",
                    )

                  crashReporter.failsafe(failure)
                }
              }
            }

            logger.v(
              TAG,
              "Buffered effect continuation has resumed for method ${method.name}. Executing it now.",
            )

            effect(this, dispatch)
          }

          bufferedEffectInvoker
        } else {
          // Methods without a channel arrive here, including Object methods such as toString,
          // because getMethods on an interface leaves them out.
          throw IllegalStateException()
        }
      },
    ) as Effects
  }
}

private const val TAG = "ProvidedEffectsHelper"
