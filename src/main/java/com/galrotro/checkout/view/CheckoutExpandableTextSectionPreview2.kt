package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Same content as the first preview under the venue notes icon and title.
 */
@Composable
internal fun CheckoutExpandableTextSectionPreview2() {
    CheckoutExpandableTextSection(
        iconResId = com.galrotro.checkout.R.drawable.ic_design_system_venue_notes,
        title = "Notes from the venue",
        body = "These are the checkout notes, they can be pretty long so we're just typing randomly",
    )
}
