/*
 * Draws the edit-price icon from this module's drawable with a null content description, so screen
 * readers give it no label.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

@Composable
internal fun BulkTicketSaleEditPriceIcon() {
    Icon(
        painter = painterResource(R.drawable.bulk_ticket_sale_icon_edit),
        contentDescription = null,
    )
}
