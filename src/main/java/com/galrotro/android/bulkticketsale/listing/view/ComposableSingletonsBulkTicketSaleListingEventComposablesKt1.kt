/*
 * Holds a composable lambda that draws an alert triangle icon with a spoken description, tinted
 * with the design system's tertiary icon color.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Unlike the chevron icons, this icon has a description from a string resource, so accessibility
 * services announce it.
 */
internal val bulkTicketSaleListingEventLambda1Item: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_alert_triangle_icon_24dp),
        contentDescription = stringResource(R.string.icon_content_description_alert),
        tint = DesignSystemTheme.colors.iconTertiary,
    )
}
