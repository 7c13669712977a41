/*
 * Reports a submit failure with the given message only when the props' submitError is an
 * Async.Failure; any other value reports nothing.
 */
package com.galrotro.android.changephone.view

import com.galrotro.android.changephone.presentation.Props
import com.galrotro.presentation.Async

internal class SubmitFailureTracker(
    val props: Props.Content,
    val errorMessage: String,
) {

    fun trackIfFailed() {
        val submitError = props.submitError
        if (submitError is Async.Failure<*>) {
            props.trackSubmitFailed(errorMessage)
        }
    }
}
