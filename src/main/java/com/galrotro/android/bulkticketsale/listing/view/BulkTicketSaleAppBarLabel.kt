/*
 * Shows the bulk ticket sale app bar title as design system text in the Text2Strong style and
 * PrimaryAlt colour, with the string read from this module's resources.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun BulkTicketSaleAppBarLabel() {
    DesignSystemText(
        text = stringResource(R.string.bulk_ticket_sale_appbar_title),
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.PrimaryAlt,
    )
}
