/*
 * Drives a modal bottom sheet from a props value. The sheet is shown when the props are anything
 * other than None and hidden when they are None. The props' close action runs when the sheet stops
 * being visible or when back is pressed while it is open. The last non-None props are kept so the
 * sheet's content stays in place while it animates shut, and that kept value picks which content
 * composable fills the sheet.
 */
package com.galrotro.listingdetail.view.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.event.ui.listing.ListingPriceBreakdownComposables
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.view.ListingDetailSellerNotesMoreInfoBottomSheetComposables

@OptIn(ExperimentalMaterialApi::class)
object ListingDetailBottomSheetComposables {

    @Composable
    fun BottomSheetContent(props: ListingDetailBottomSheetProps, state: ModalBottomSheetState, modifier: Modifier) {
        // Keyed on props, so each new props value restarts this effect and cancels any show or
        // hide animation still running.
        LaunchedEffect(props) {
            if (props is ListingDetailBottomSheetProps.None) {
                state.hide()
            } else {
                state.show()
            }
        }
        // Keyed on visibility, so it reacts to every hide, including swipe or scrim dismissal, and
        // also runs once on first composition if the sheet starts hidden.
        LaunchedEffect(state.isVisible) {
            if (!state.isVisible) {
                props.closeAction()
            }
        }

        // Back is intercepted only while the sheet is visible; otherwise back presses pass through
        // to the rest of the screen.
        BackHandler(enabled = state.isVisible) {
            props.closeAction()
        }

        // Keeps showing the last non-empty content while the sheet animates closed
        val displayedProps = remember { mutableStateOf(props) }
        // Because this write is skipped for None, the remembered value can be None only if the
        // very first props were None.
        if (props != ListingDetailBottomSheetProps.None) {
            displayedProps.value = props
        }
        val recentProps = displayedProps.value

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            when (recentProps) {
                ListingDetailBottomSheetProps.None -> {
                    // Reached only before any non-None props have arrived, and it gives the sheet
                    // a tiny fixed-size child instead of nothing.
                    Spacer(Modifier.size(1.dp))
                }

                is ListingDetailBottomSheetProps.AdditionalInfo -> {
                    ListingDetailsAdditionalInfoBottomSheetComposables.AdditionalInfoBottomSheet(recentProps)
                }

                is ListingDetailBottomSheetProps.CostItemization -> {
                    // This branch passes the wrapped inner props rather than the sheet props
                    // themselves.
                    ListingPriceBreakdownComposables.BottomSheetContent(recentProps.props)
                }

                is ListingDetailBottomSheetProps.SellerNotesMoreInfo -> {
                    ListingDetailSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(recentProps)
                }

                is ListingDetailBottomSheetProps.BuyerGuaranteeTrustSignal ->
                    TrustSignalsComposables.BuyerGuaranteeBottomSheetContent(onLearnMoreClicked = recentProps.onLearnMoreClicked)

                is ListingDetailBottomSheetProps.SeatSelection -> {
                    ListingDetailSeatSelectionBottomSheetComposables.SeatSelectionBottomSheet(recentProps)
                }

                is ListingDetailBottomSheetProps.QuantitySelect -> {
                    ListingDetailQuantitySelectBottomSheetComposables.QuantitySelectBottomSheet(
                        recentProps,
                    )
                }
            }
        }
    }
}
