/*
 * Renders one preview of the important-info section: a return policy row with fixed labels, drawn
 * on a white backdrop.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps

/**
 * Preview content: a return policy info row on a white background.
 */
internal object ComposableSingletonsListingDetailImportantInfoComposables1 {
  @Composable
  public operator fun invoke() {
    // Paints a white rectangle behind the row so the preview has a solid surface.
    Box(
      modifier = Modifier.background(color = Color.White, shape = RectangleShape)
    ) {
      // The two strings fill the row's labels. The empty lambda passed last makes the row's
      // callback a no-op.
      ListingDetailImportantInfoComposables.ImportantInfoRow(ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy(
          "Primary Label", "Secondary Label",
          {}))
    }
  }
}
