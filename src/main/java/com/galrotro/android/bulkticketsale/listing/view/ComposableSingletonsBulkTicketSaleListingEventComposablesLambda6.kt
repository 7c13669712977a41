/*
 * Holds a composable lambda that draws the event screen in its error state with a client error,
 * inside a box aligned to the top start. The navigation controller, the pager state and both sheet
 * states are made with remember calls. So the lambda only works when it is invoked inside a
 * composition, and each recomposition reuses the same objects.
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

// Event screen showing a client error on a white background.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal val `ComposableSingletonsBulkTicketSaleListingEventComposablesLambda6`: @Composable () -> Unit = {
    Box(modifier = Modifier.background(color = Color.White, shape = RectangleShape), contentAlignment = Alignment.TopStart) {
      // The error's lambda is empty, so any action the screen ties to it does nothing here. Both
      // sheet states start Hidden, so no sheet covers the error. They are separate instances
      // passed by position, so their order must match the screen's parameters.
      BulkTicketSaleListingEventComposables.EventScreen(
        EventScreenProps.Error({
        }, BulkErrorProps.Client),
        rememberNavController(),
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
        rememberPagerState(),
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
      )
    }
}
