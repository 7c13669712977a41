/*
 * Enables the button only while the code text is non-empty.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun updateButtonEnabled(
    codeText: State<String>,
    buttonEnabled: MutableState<Boolean>
) {
    buttonEnabled.value = codeText.value.isNotEmpty()
}
