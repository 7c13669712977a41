package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable

/**
 * Shows an expandable section with the info icon, the header "Seller Notes" and a fixed body text.
 */
internal val CheckoutExpandableTextSectionContent: @Composable () -> Unit = {
  CheckoutExpandableTextSection(
      iconResId = R.drawable.ic_info,
      title = "Seller Notes",
      body =
          "These are the notes, they can be pretty long so we're just typing randomly",
  )
}
