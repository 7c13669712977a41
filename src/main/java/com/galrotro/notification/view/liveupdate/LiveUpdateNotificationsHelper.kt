/*
 * Passes live-update push events to a LiveUpdateController, running each only while
 * isLiveUpdatesEnabled returns true, and sends failures to the crash reporter. Work runs in one
 * coroutine scope on the injected dispatcher. A new push token leads to reacknowledgeAll, an
 * incoming message to handle, and a clear event to forgetAll.
 */
package com.galrotro.notification.view.liveupdate

import arrow.core.Option
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.messaging.FcmTokenUpdateListener
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.message.MessageLiveUpdate
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.notification.core.logic.IsLiveUpdatesEnabledLogic
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LiveUpdateNotificationsHelper(
  val messagingRouter: MessagingRouter,
  val controller: LiveUpdateController,
  val authController: AuthController,
  val isLiveUpdatesEnabled: IsLiveUpdatesEnabledLogic,
  val crashReporter: CrashReporter,
  dispatcher: IoDispatcher
) : FcmTokenUpdateListener {
  /**
   * The SupervisorJob keeps one failed coroutine from cancelling the scope or its other
   * coroutines. The handler passes their uncaught exceptions to failsafe.
   */
  val scope =
    CoroutineScope(
      dispatcher + SupervisorJob() + object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
          crashReporter.failsafe(exception)
        }
      }
    )

  override fun onFcmTokenUpdated(instanceId: String) {
    scope.launch {
      // The check runs inside the coroutine, so it reads the setting when the coroutine runs, not
      // when the token arrives.
      if (isLiveUpdatesEnabled()) {
        controller.reacknowledgeAll(PushToken(instanceId))
      }
    }
  }

  internal fun onLiveUpdateMessage(message: MessageLiveUpdate) {
    launchIfEnabled { controller.handle(message) }
  }

  /**
   * The option's content is ignored, so every clear event leads to forgetAll.
   */
  internal fun onLiveUpdatesCleared(option: Option<*>) {
    launchIfEnabled { controller.forgetAll() }
  }

  internal fun onError(error: Throwable) {
    crashReporter.failsafe(error)
  }

  // Runs the block only when live updates are turned on.
  private fun launchIfEnabled(block: suspend () -> Unit) {
    // Each call starts its own coroutine and returns without waiting for the block.
    scope.launch {
      if (isLiveUpdatesEnabled()) {
        block()
      }
    }
  }
}
