package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun onClickLambda(
    coroutineScope: CoroutineScope,
    applyingText: String,
    focusManager: FocusManager,
    applyAction: (String) -> Unit,
    buttonEnabled: MutableState<Boolean>,
    buttonText: MutableState<String>,
    codeText: MutableState<String>
): () -> Unit {
    // Each invocation launches a new coroutine in coroutineScope and returns at once, so repeated
    // clicks can overlap.
    return {
        coroutineScope.launch {
            clickAction(applyingText, focusManager, applyAction, buttonEnabled, buttonText, codeText)
        }
    }
}

/**
 * Disables the button and shows the applying label, clears focus and waits 350 ms before applying
 * the entered code, as the bottom sheet's own apply button does.
 */
internal suspend fun clickAction(
    applyingText: String,
    focusManager: FocusManager,
    applyAction: (String) -> Unit,
    buttonEnabled: MutableState<Boolean>,
    buttonText: MutableState<String>,
    codeText: MutableState<String>
) {
    buttonEnabled.value = false
    buttonText.value = applyingText
    focusManager.clearFocus(force = true)
    delay(350)
    applyAction(codeText.value)
}
