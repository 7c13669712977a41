/*
 * Renders the buyer guarantee block by itself inside a full-width white box aligned to the top
 * start, so it can be viewed apart from the rest of the listing screen.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.listingdetail.presentation.props.ListingDetailBuyerGuaranteeProps

/**
 * Building the props inside the lambda means a fresh ListingDetailBuyerGuaranteeProps is created
 * each time this composable runs.
 */
private val buyerGuaranteePreview = @Composable {
    // The white rectangular background gives the block a fixed backdrop, and fillMaxWidth lets the
    // guarantee stretch across the full preview width.
    Box(
        modifier = Modifier
            .background(Color.White, RectangleShape)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // onCalloutClicked is a no-op, so tapping the guarantee in this preview does nothing.
        val props = ListingDetailBuyerGuaranteeProps(onCalloutClicked = {})
        // Layout margins go on the guarantee and not on the Box, so the white background still
        // reaches the edges.
        ListingDetailBuyerGuaranteeComposables.BuyerGuarantee(
            modifier = Modifier.paddingLayoutMargins(),
            props = props
        )
    }
}
