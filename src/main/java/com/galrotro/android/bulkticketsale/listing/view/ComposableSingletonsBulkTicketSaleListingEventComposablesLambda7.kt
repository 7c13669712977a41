/*
 * Holds a composable lambda that draws the event screen in its error state with a retriable server
 * error. The screen sits inside a box painted white with a rectangle shape and aligned to the top
 * start. The navigation controller, the pager state and the two sheet states are all remembered
 * here, so each recomposition reuses them rather than building new ones.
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

// Event screen showing a retriable server error on a white background.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal val `ComposableSingletonsBulkTicketSaleListingEventComposablesLambda7`: @Composable () -> Unit = {
    Box(modifier = Modifier.background(color = Color.White, shape = RectangleShape), contentAlignment = Alignment.TopStart) {
      // Both the error's lambda and the server error's own lambda are empty. A retry, or any other
      // action the screen wires to them, is therefore a no-op. The two sheet states after it start
      // Hidden, so nothing is drawn over the error.
      BulkTicketSaleListingEventComposables.EventScreen(
          EventScreenProps.Error(
            {
            },
              BulkErrorProps.Retriable.Server(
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
