/*
 * Defines two composable lambdas that render the bottom sheet header with a no-op callback, one
 * for each style variant.
 */
package com.galrotro.listingdetail.view

import com.galrotro.listingdetail.view.compose.ListingDetailBottomSheetHeaderComposables

import androidx.compose.runtime.Composable

internal val listingDetailBottomSheetHeaderContent1 = @Composable {
    ListingDetailBottomSheetHeaderComposables.BottomSheetHeader(
        {},
        ListingDetailBottomSheetHeaderComposables.Style.Swaps,
    )
}

/**
 * Unlike Swaps, which is passed without arguments, DeliveryMethod is built with an empty string.
 */
internal val listingDetailBottomSheetHeaderContent2 = @Composable {
    ListingDetailBottomSheetHeaderComposables.BottomSheetHeader(
        {},
        ListingDetailBottomSheetHeaderComposables.Style.DeliveryMethod(""),
    )
}
