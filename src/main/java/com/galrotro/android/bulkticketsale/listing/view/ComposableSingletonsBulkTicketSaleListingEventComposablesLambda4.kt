package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

// Event screen with the default preview props.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal val `ComposableSingletonsBulkTicketSaleListingEventComposablesLambda4`: @Composable () -> Unit = {
    BulkTicketSaleListingEventComposables.EventScreen(
      previewProps,
      rememberNavController(),
      rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
      rememberPagerState(),
      rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    )
}
