/*
 * Draws the preferences icon for the bulk ticket sale listing, using the preferences title string
 * as its content description and the theme's primary icon color as its tint.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galrotro.android.bulkticketsale.R as BulkR
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
internal fun BulkTicketSaleListingPreferencesIcon() {
    Icon(
        painter = painterResource(
            id = BulkR.drawable.abi_prefs_24,
        ),
        contentDescription = stringResource(id = BulkR.string.bulk_ticket_sale_preferences_title),
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
