/*
 * Supplies a back-arrow icon drawn with the filled ArrowBack vector, a localized back content
 * description and the theme's primary icon tint.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal val BulkTicketSaleListingSummaryBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.back),
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
