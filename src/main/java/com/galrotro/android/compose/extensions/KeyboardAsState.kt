/*
 * Reports whether the on-screen keyboard is showing, judged by a bottom IME inset above zero
 * pixels, as a State updated on each recomposition.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun rememberImeState(): State<Boolean> {
    val density = LocalDensity.current
    return rememberUpdatedState(WindowInsets.ime.getBottom(density) > 0)
}
