/*
 * Preview of an expandable text section with the notes icon, a seller notes title and a fixed body
 * string.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * The content is long on purpose.
 */
@Composable
internal fun CheckoutExpandableTextSectionPreview1() {
    CheckoutExpandableTextSection(
        iconResId = com.galrotro.checkout.R.drawable.ic_design_system_notes,
        title = "Seller Notes",
        body = "These are the checkout notes, they can be pretty long so we're just typing randomly",
    )
}
