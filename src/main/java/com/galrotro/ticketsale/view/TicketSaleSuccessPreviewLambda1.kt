/*
 * Shows the generic success-preview snackbar string in the Text2Strong design-system style. Being
 * a RowScope extension, it can only be called inside a row's content.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun RowScope.TicketSaleSuccessPreviewLambda1() {
    DesignSystemText(
        text = stringResource(id = R.string.create_listing_success_preview_snackbar_generic),
        style = DesignSystemTypography.Style.Text2Strong,
    )
}
