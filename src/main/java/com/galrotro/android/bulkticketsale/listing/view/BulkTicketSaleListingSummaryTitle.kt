/*
 * Shows the localized summary title as design-system text in the Text2Strong style and the primary
 * text color.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal val BulkTicketSaleListingSummaryTitle: @Composable () -> Unit = {
    DesignSystemText(
        text = stringResource(id = R.string.bulk_ticket_sale_summary_title),
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.Primary,
    )
}
