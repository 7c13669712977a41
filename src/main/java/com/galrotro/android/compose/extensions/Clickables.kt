/*
 * Makes the element absorb taps with a no-op click handler and no press indication.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.consumeClicks(): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = null,
        onClick = {},
    )
}
