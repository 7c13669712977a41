/*
 * Keeps three composable lambdas as stored values. The first two call the loading and complete
 * seller-notes previews. The third draws the seller-notes bottom sheet inside a full-width box
 * with the theme's tertiary background, aligned to the top start.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

internal object ComposableSingletonsListingDetailSellerNotesMoreInfoBottomSheetComposables {
    val `lambda-1` = @Composable {
        SellerNotesMoreInfoBottomSheetPreviewLoading()
    }
    
    val `lambda-2` = @Composable {
        SellerNotesMoreInfoBottomSheetPreviewComplete()
    }
    
    val `lambda-3` = @Composable {
            Box(
                modifier = Modifier.fillMaxWidth().background(DesignSystemTheme.colors.backgroundTertiary),
                contentAlignment = Alignment.TopStart
            ) {
                // Both callbacks are empty lambdas, so closing or submitting the sheet here does
                // nothing.
                ListingDetailSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(props = ListingDetailBottomSheetProps.SellerNotesMoreInfo(onCloseRequest = {  }, onSubmit = {  }))
            }
    
        }
}
