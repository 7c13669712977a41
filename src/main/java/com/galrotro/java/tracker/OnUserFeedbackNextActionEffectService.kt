/*
 * Builds an effect that reports the feedback next-step action to the analytics tracker, always
 * passing a null UI origin.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserFeedbackNextActionEffectService(
    @JvmField val actionCallback: OnUserFeedbackNextAction
) {
    fun <Msg> userFeedbackNextEffect(): suspend CoroutineScope.((Msg) -> Unit) -> Unit = { _ ->
        (actionCallback as AnalyticsActionTrackerImpl).onUserFeedbackNextAction(null)
    }

    @Deprecated("")
    class MetroFactory(@JvmField val actionCallback: Provider<OnUserFeedbackNextAction>) : Provider<OnUserFeedbackNextActionEffectService> {
        /**
         * Uses the provider's result without a cast, but the effect later needs it to be an
         * AnalyticsActionTrackerImpl.
         */
        override fun invoke(): OnUserFeedbackNextActionEffectService = OnUserFeedbackNextActionEffectService(actionCallback = actionCallback.invoke())
    }
}
