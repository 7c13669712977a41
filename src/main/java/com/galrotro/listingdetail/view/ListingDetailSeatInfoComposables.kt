package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable

/**
 * Preview content for SeatInfoPackage with the passes flag switched on.
 */
private val previewSeatInfo: @Composable () -> Unit = {
    ListingDetailSeatInfoComposables.SeatInfoPackage(packageHasPasses = true)
}
