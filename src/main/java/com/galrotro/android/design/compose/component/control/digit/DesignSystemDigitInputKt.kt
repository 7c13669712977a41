/*
 * Draws one fixed 48dp digit cell whose border comes from a caller-supplied DigitInputState. Taps
 * and long presses go straight to the given callbacks. Indication is null, so no press ripple is
 * drawn. The border reflects only the state passed in, not this composable's own interaction
 * source, so the caller must update state to change the look.
 */
package com.galrotro.android.design.compose.component.control.digit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
public fun DesignSystemDigitInput(
    modifier: Modifier = Modifier,
    number: String,
    state: DigitInputState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val shape = DesignSystemTheme.shapes.digitInput

    // Remembered so the same interaction source survives recomposition instead of a new one being
    // made on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes first in the chain, so the background, border and later drawing stay inside the
    // theme's digit shape.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(shape)
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = shape
            )
            .border(
                width = when (state) {
                    // Only EMPTY gets the thin 1dp line; every other state, including the
                    // fallback, uses 1.5dp.
                    DigitInputState.EMPTY -> 1.dp
                    else -> 1.5.dp
                },
                color = when (state) {
                    // Any state not named in these branches falls to borderCritical, so a new enum
                    // value shows the critical colour until it gets its own branch.
                    DigitInputState.EMPTY -> DesignSystemTheme.colors.borderPrimary
                    DigitInputState.HOVERED -> DesignSystemTheme.colors.borderPrimaryHover
                    DigitInputState.PRESSED -> DesignSystemTheme.colors.borderPrimaryPressed
                    DigitInputState.FOCUSED -> DesignSystemTheme.colors.borderPrimarySelected
                    else -> DesignSystemTheme.colors.borderCritical
                },
                shape = shape
            )
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The number string is shown exactly as passed, centred in Heading3, with no length check
        // in this cell.
        DesignSystemText(
            text = number,
            style = DesignSystemTypography.Style.Heading3,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center
        )
    }
}
