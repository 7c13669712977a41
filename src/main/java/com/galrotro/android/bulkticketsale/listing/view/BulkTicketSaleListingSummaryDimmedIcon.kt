/*
 * Supplies a 24 dp pencil-in-square icon whose tint is the theme's primary icon color at half
 * opacity, so it reads as dimmed next to full-strength icons.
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

/**
 * copy(alpha = 0.5f) keeps the color's channels and replaces only its alpha.
 */
internal val BulkTicketSaleListingSummaryDimmedIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_pencil_in_square),
        contentDescription = stringResource(id = R.string.bulk_ticket_sale_summary_dimmed_icon),
        modifier = Modifier.size(24.dp),
        tint = DesignSystemTheme.colors.iconPrimary.copy(alpha = 0.5f),
    )
}
