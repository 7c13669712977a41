/*
 * Holds a composable lambda that renders the event screen in its error state with a retriable
 * network error, inside a white, rectangle-shaped box aligned to the top start. It differs from
 * the server-error lambda only in the error type it passes. The navigation controller, the pager
 * state and the two hidden sheet states are built the same way, with remember calls that tie them
 * to the composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkErrorProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

// Event screen showing a retriable network error on a white background.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal val `ComposableSingletonsBulkTicketSaleListingEventComposablesLambda8`: @Composable () -> Unit = {
    Box(modifier = Modifier.background(color = Color.White, shape = RectangleShape), contentAlignment = Alignment.TopStart) {
      // The pager state is remembered with its default arguments. Each callback passed in,
      // including the network error's, is empty, so nothing happens when the screen invokes them.
      // Both sheets start Hidden, leaving the error view uncovered.
      BulkTicketSaleListingEventComposables.EventScreen(
          EventScreenProps.Error(
            {
            },
              BulkErrorProps.Retriable.Network(
                {
                },
              ),
          ),
        rememberNavController(),
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        rememberPagerState(),
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
      )
    }
}
