/*
 * Preview body for the delivery info sheet on a white background, with a learn-more action present
 * and all constructor arguments passed by position.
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
 * The second lambda is non-null here but null in the sibling preview, which matches each body
 * text's note on whether a learn-more button should appear.
 */
internal val ListingDetailDeliveryInfoBottomSheetLambda1: @Composable () -> Unit = {
  Box(modifier = Modifier.background(Color.White, RectangleShape), contentAlignment = Alignment.TopStart) {
    ListingDetailDeliveryInfoBottomSheetComposables.DeliveryInfoMoreInfoBottomSheet(
      BottomSheetProps.DeliveryInfoMoreInfo({}, {},
        "Instant Delivery",
        "These tickets will be delivered instantly via an e-ticket. There should be a learn more button below.",
        "", null),
    )
  }
}
