/*
 * Span-building block that, when run on a DesignSystemSpan.Builder receiver, adds an underlined
 * segment colored with the theme's primary text color, taking the segment's text from the inner
 * block.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

internal val BulkTicketSaleListingSummaryUnderlinedSpan: @Composable (DesignSystemSpan.Builder.() -> Unit) = {
    underlined(DesignSystemTheme.colors.textPrimary) {
        ""
    }
}
