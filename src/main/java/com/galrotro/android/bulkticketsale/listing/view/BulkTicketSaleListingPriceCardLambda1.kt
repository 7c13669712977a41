/*
 * Holds a composable lambda with a RowScope receiver, so it must be invoked inside a RowScope such
 * as a Row; it draws the ic_help_circle_outlined_24 icon labelled with the fee breakdown title.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal val priceCardLambda1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_help_circle_outlined_24),
        contentDescription = stringResource(id = R.string.bulk_ticket_sale_fee_breakdown_title),
    )
}
