/*
 * Draws an error text in critical Terms style as AnimatedVisibility content, showing the current
 * message or, when that is null, lastError.
 */
package com.galrotro.ticketsale.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class ErrorMessageVisibilityContent(
    private val message: String?,
    private val lastError: String?,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // DesignSystemText returns Unit, so this let result is non-null and the elvis branch runs
        // only when message itself is null; if both are null nothing is drawn.
        message?.let {
            DesignSystemText(
                text = message,
                style = DesignSystemTypography.Style.Terms,
                color = DesignSystemTypography.Color.Critical,
            )
        } ?: lastError?.let {
            DesignSystemText(
                text = lastError,
                style = DesignSystemTypography.Style.Terms,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }
}
