/*
 * Drives a Material modal bottom sheet from a props value: any props other than None show the
 * sheet, None hides it, and the props variant picks which sheet body is drawn. Two effects keep
 * sheet and props in step. A props change triggers show or hide, and the sheet becoming invisible
 * calls the props' close action. System back does the same while the sheet is visible. A
 * remembered copy of the last non-None props keeps the old body rendered while the sheet animates
 * away.
 */
package com.galrotro.listingdetail.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

object ListingDetailBottomSheetComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetContent(
        props: ListingDetailBottomSheetProps,
        modalBottomSheetState: ModalBottomSheetState,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on props, so it restarts on every props change; hide and show suspend while the
        // sheet animates.
        LaunchedEffect(props) {
            if (props is ListingDetailBottomSheetProps.None) {
                modalBottomSheetState.hide()
            } else {
                modalBottomSheetState.show()
            }
        }
        // Also runs on first composition, so a sheet that starts hidden calls closeAction at once.
        LaunchedEffect(modalBottomSheetState.isVisible) {
            if (!modalBottomSheetState.isVisible) {
                props.closeAction()
            }
        }
        // Back presses are intercepted only while the sheet is visible; otherwise they pass
        // through to other handlers.
        BackHandler(enabled = modalBottomSheetState.isVisible) {
            props.closeAction()
        }

        // Keeps the last non-empty sheet so its content stays visible while the sheet hides
        val localProps = remember { mutableStateOf(props) }
        // None never overwrites the copy. After hiding, for example, a QuantitySelect body is
        // still drawn until new props arrive.
        if (props != ListingDetailBottomSheetProps.None) {
            localProps.value = props
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            when (val sheetType = localProps.value) {
                is ListingDetailBottomSheetProps.QuantitySelect -> ListingDetailQuantitySelectBottomSheetComposables.QuantitySelectBottomSheet(
                    props = sheetType,
                )

                is ListingDetailBottomSheetProps.None -> {
                    // Reached only if no non-None props have arrived since this composable entered
                    // composition.
                    Spacer(Modifier.size(1.dp))
                }

                is ListingDetailBottomSheetProps.SellerNotesMoreInfo -> ListingDetailSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(
                    props = sheetType,
                )

                is ListingDetailBottomSheetProps.ReturnPolicyMoreInfo -> ListingDetailReturnPolicyBottomSheetComposables.ReturnPolicyMoreInfoBottomSheet(
                    props = sheetType,
                )

                is ListingDetailBottomSheetProps.DeliveryInfoMoreInfo -> ListingDetailDeliveryInfoBottomSheetComposables.DeliveryInfoMoreInfoBottomSheet(
                    props = sheetType,
                )

                is ListingDetailBottomSheetProps.SeatSelection -> ListingDetailSeatSelectionBottomSheetComposables.SeatSelectionBottomSheet(
                    props = sheetType,
                )
            }
        }
    }
}
