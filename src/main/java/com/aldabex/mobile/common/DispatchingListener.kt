/*
 * Bridges Listener callbacks to coroutine-side consumers. The runtime type of target must match
 * the id, or the casts throw ClassCastException.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.fortersdk.SessionController
import com.aldabex.mobile.fortersdk.SessionError
import com.aldabex.mobile.fortersdk.SessionStatus
import com.aldabex.mobile.shared.Listener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

/**
 * Listener shared by two call sites and selected by [classId]: 0 forwards received data into a
 * producer channel, any other id handles a session error for a session controller.
 */
internal class DispatchingListener(private val classId: Byte, private val target: Any?) : Listener {

    override fun onDataReceived(data: Any?) {
        when (classId.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val producerScope = target as ProducerScope<Any>
                // Nulls are dropped, and trySend doesn't suspend, so a full or closed channel
                // loses the value instead of blocking the caller.
                if (data != null) {
                    producerScope.trySend(data)
                }
            }
            else -> {
                val sessionController = target as SessionController
                // A data value of another type throws ClassCastException here, and a null is
                // ignored.
                val sessionError = data as SessionError?
                if (sessionError != null) {
                    val cause = sessionError.cause
                    // Only fatal errors act: the scope is cancelled, the status becomes INACTIVE
                    // and the cause is logged, while non-fatal errors are dropped.
                    if (sessionError.fatal) {
                        sessionController.scopeHolder.scope?.cancel(null)
                        sessionController.scopeHolder.scope?.isActive
                        sessionController.statusFlow.tryEmit(SessionStatus.INACTIVE)
                        cause.message
                        SDKLogger.e(cause, true)
                    }
                }
            }
        }
    }
}
