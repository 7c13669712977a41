/*
 * Supplies a 20 dp crossed-out ticket icon with a localized content description, tinted with the
 * theme's tertiary icon color rather than the primary tint used by the back and dimmed icons.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal val BulkTicketSaleListingSummaryTertiaryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_ticket_crossed_out
        ),
        contentDescription = stringResource(
            id = R.string.bulk_ticket_sale_summary_tertiary_icon
        ),
        modifier = Modifier.size(
            20.dp
        ),
        tint = DesignSystemTheme.colors.iconTertiary,
    )
}
