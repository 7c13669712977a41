/*
 * Span-builder extension that appends a fixed underlined phrase, colored with the theme's
 * secondary text color, to the span being built.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

internal val TicketSaleFormComposablesLambda2: @Composable DesignSystemSpan.Builder.() -> Unit = {
    underlined(textColor = DesignSystemTheme.colors.textSecondary) {
        "Accompanied tickets from the same seat"
    }
}
