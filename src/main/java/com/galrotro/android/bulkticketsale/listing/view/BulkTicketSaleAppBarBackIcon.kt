/*
 * Draws the back-arrow icon for the bulk ticket sale app bar, tinted with the design system's
 * alternate primary icon colour.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
internal fun BulkTicketSaleAppBarBackIcon() {
    // The content description comes from the design compose module's resources rather than this
    // module's R, so screen readers announce the shared back-button label.
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(id = com.galrotro.android.design.compose.R.string.navigation_back_button_content_description),
        tint = DesignSystemTheme.colors.iconPrimaryAlt
    )
}
