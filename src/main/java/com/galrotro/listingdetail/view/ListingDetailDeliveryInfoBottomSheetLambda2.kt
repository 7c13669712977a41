/*
 * Preview body for the delivery info sheet on a white background, with no learn-more action; apart
 * from the texts, it matches the sibling preview.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.galrotro.listingdetail.presentation.props.BottomSheetProps

/**
 * Passing null as the second argument makes Body skip both the divider and the learn-more button,
 * which is the case this body text describes.
 */
internal val ListingDetailDeliveryInfoBottomSheetLambda2: @Composable () -> Unit = {
  Box(modifier = Modifier.background(Color.White, RectangleShape), contentAlignment = Alignment.TopStart) {
    ListingDetailDeliveryInfoBottomSheetComposables.DeliveryInfoMoreInfoBottomSheet(
      BottomSheetProps.DeliveryInfoMoreInfo(
        {},
        null,
        "Instant Delivery",
        "These tickets will be delivered instantly via an e-ticket. There should not be a learn more " +
            "button below.",
        "",
        null
      ),
    )
  }
}
