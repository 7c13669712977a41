package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

/**
 * Divider is on and the content is long on purpose; onClick does nothing here.
 */
@Composable
internal fun CheckoutExpandableTextSectionPreview1() {
    CheckoutExpandableTextSection(
        icon = com.galrotro.android.design.abi.R.drawable.ic_design_system_notes,
        title = "Seller Notes",
        content = "These are the checkout notes, they can be pretty long so we're just typing randomly",
        drawDivider = true,
        onClick = {},
    )
}
