package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Same content as the first preview with the divider off, so both states can be compared.
 */
@Composable
internal fun CheckoutExpandableTextSectionPreview2() {
    CheckoutExpandableTextSection(
        icon = com.galrotro.android.design.abi.R.drawable.ic_design_system_venue_notes,
        title = "Notes from the venue",
        content = "These are the checkout notes, they can be pretty long so we're just typing randomly",
        drawDivider = false,
        onClick = {},
    )
}
