package com.galrotro.eventtickets.view

import androidx.activity.result.ActivityResultCallback
import io.reactivex.functions.Function

/**
 * Serves either as an Rx mapping function or as the notification permission result callback,
 * depending on the captured object.
 */
class EventTicketsFragmentLambda19(
    val captured: Any
) : ActivityResultCallback<Boolean>,
    Function<Any, Any> {
    /**
     * Valid only when captured is an EventTicketsFragmentLambda27 whose result is a String;
     * otherwise the cast throws.
     */
    override fun apply(
        p0: Any
    ): Any = (captured as EventTicketsFragmentLambda27).invoke(p0) as String

    /**
     * Granted or denied, the result resolves the prompt, so it is not shown again.
     */
    override fun onActivityResult(it: Boolean) {
        (captured as EventTicketsFragment).isNotificationPromptResolved.value = true
    }
}
