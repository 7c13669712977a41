package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.ticketsale.R

/**
 * The underlined "view event" link text under the price field; the tap is handled by the text's
 * clickable modifier.
 */
@Composable
internal fun DesignSystemSpan.Builder.ViewEventLinkText() {
    underlined { stringResource(id = R.string.ticket_sale_view_event) }
}
