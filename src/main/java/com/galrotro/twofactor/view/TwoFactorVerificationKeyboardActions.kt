/*
 * Maps the keyboard Done action to an optional confirm-and-submit callback.
 */
package com.galrotro.twofactor.view

import androidx.compose.foundation.text.KeyboardActions

internal fun confirmAndSubmitKeyboardAction(onConfirmAndSubmit: (() -> Unit)?): KeyboardActions {
    // A null callback makes Done do nothing.
    return KeyboardActions(
        onDone = {
            onConfirmAndSubmit?.invoke()
        },
    )
}
