package com.galrotro.android.design.compose.component.composite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

/**
 * A view state for various toast display options
 */
public class DesignSystemToastState {

    /**
     * Represents the optionally supplied action associated with the toast
     */
    public sealed class ActionSpec {
        /**
         * Optionally show a button on the toast
         * which can be used to supply an affordance for one-tap action
         * @param label The string that should be present on the button
         * @param onActionClick Logic to be executed upon button tap.
         */
        public data class Button(
            val label: String,
            val onActionClick: () -> Unit,
        ) : ActionSpec()

        /**
         * Optionally show a close icon on the toast
         * @param onActionClick Logic to be executed upon icon click.
         */
        public data class Close(
            val onActionClick: () -> Unit,
        ) : ActionSpec()
    }

    internal var message: String by mutableStateOf("")
        private set
    internal var actionSpec: ActionSpec? by mutableStateOf(null)
        private set
    private var deferredDismissal: Deferred<Unit>? = null
    public var isVisible: Boolean by mutableStateOf(false)
        private set
    internal var style: DesignSystemToastStyle by mutableStateOf(DesignSystemToastStyle.Critical)
        private set

    /**
     * Callback of the toast currently shown; a replacing showToast passes it to dismiss().
     */
    internal var onDismissed: () -> Unit by mutableStateOf({})
        private set

    /**
     * Immediately dismiss the currently shown toast, if there is one visible.
     * If there isn't one visible, this is a no-op.
     * @param onDismissed An optional action which will be associated with the dismissal of this Toast,
     *                    to be executed when this Toast is dismissed.
     */
    public fun dismiss(onDismissed: () -> Unit = {}) {
        if (deferredDismissal != null && deferredDismissal?.isCompleted == false) {
            deferredDismissal?.cancel()
        }
        deferredDismissal = null

        // If we're currently displaying something, dismiss it.
        if (isVisible) {
            isVisible = false
            // Fires only when a toast is shown; dismissing during the 500 ms pause cancels it
            // without any callback.
            onDismissed()
        }
    }

    public suspend fun showToast(
        message: String,
        onShown: () -> Unit = {},
        style: DesignSystemToastStyle,
        actionSpec: ActionSpec? = null,
        duration: Duration = 5.seconds,
        onDismissed: () -> Unit = {},
    ) {
        // Captured before dismiss() below clears isVisible; it decides whether the replacement
        // waits 500 ms.
        val isAlreadyShowingSomeToast = isVisible

        // dismiss current toast (if applicable) immediately and only allow one active onDismissed action to be executed upon dismissal.
        if (isVisible) {
            // Runs the outgoing toast's stored callback, so the replaced toast's callback fires
            // rather than the new one.
            dismiss(onDismissed = this.onDismissed)
        }

        // Stored before the coroutine starts so a later showToast dismisses this toast with it.
        this.onDismissed = onDismissed

        // Returns without waiting for display; the Deferred, in the caller's context, lets
        // dismiss() cancel a pending show or timer.
        deferredDismissal = CoroutineScope(currentCoroutineContext()).async {
            // brief pause before showing the replacement toast
            if (isAlreadyShowingSomeToast) {
                delay(timeMillis = 500L)
            }
            this@DesignSystemToastState.actionSpec = actionSpec
            this@DesignSystemToastState.message = message
            this@DesignSystemToastState.style = style
            isVisible = true
            onShown()
            delay(duration)
            // Timeout dismissal runs this call's onDismissed.
            dismiss(onDismissed = onDismissed)
        }
    }
}
