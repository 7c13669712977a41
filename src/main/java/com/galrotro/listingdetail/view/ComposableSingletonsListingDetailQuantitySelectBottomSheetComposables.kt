/*
 * Renders QuantitySelectBottomSheet once with fixed props, inside a Box that paints a white
 * rectangular background behind it.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletonsListingDetailQuantitySelectBottomSheetComposables {
    /**
     * The props are rebuilt each time this lambda composes, and onQuantitySelected ignores its
     * argument, so the highlighted choice here always stays 3.
     */
    val lambda_1: @Composable () -> Unit = {
        Box(modifier = Modifier.background(Color.White, RectangleShape)) {
            // selectedQuantity 3 is one of the listed quantities 1 to 5, and both callbacks do
            // nothing.
            ListingDetailQuantitySelectBottomSheetComposables.QuantitySelectBottomSheet(
                props = ListingDetailBottomSheetProps.QuantitySelect(
                    closeAction = {},
                    availableQuantities = persistentListOf(1, 2, 3, 4, 5),
                    selectedQuantity = 3,
                    onQuantitySelected = {}
                )
            )
        }
    }
}
