package com.galrotro.checkout.view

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.checkout.presentation.props.BottomSheetProps

object CheckoutBottomSheetComposables {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetContent(
        props: BottomSheetProps,
        modalBottomSheetState: ModalBottomSheetState,
        modifier: Modifier = Modifier,
    ) {
        // Back is intercepted only while the sheet is visible; otherwise it falls through. The
        // sheet is not hidden here: it hides only once None arrives and the effect below runs.
        BackHandler(modalBottomSheetState.isVisible) {
            props.closeAction.invoke()
        }

        // Only update content when we have BottomSheetProps to load up in the sheet.
        // When None arrives, the last known content is kept in memory while the sheet hides.
        val uiState = remember { mutableStateOf(props) }
        if (props != BottomSheetProps.None) {
            // Written during composition, so the Box below renders the new content in this same
            // pass.
            uiState.value = props
        }

        Box(modifier) {
            when (val state = uiState.value) {
                // The layout always renders something; None renders a minimal Spacer
                is BottomSheetProps.None -> Spacer(modifier = Modifier.size(1.dp))

                is BottomSheetProps.SellerNotesMoreInfo -> {
                    CheckoutSellerNotesMoreInfoBottomSheetComposables.SellerNotesMoreInfoBottomSheet(state)
                }

                is BottomSheetProps.BuyerGuaranteeMoreInfo -> {
                    CheckoutBuyerGuaranteeMoreInfoBottomSheetComposables.BuyerGuaranteeMoreInfoBottomSheet(state)
                }
                is BottomSheetProps.ReturnPolicyMoreInfo -> CheckoutReturnPolicyComposables.ReturnPolicyMoreInfoBottomSheet(state)
            }
        }

        // Manually control the opening and closing of the sheet whenever the props change:
        // None hides it, anything else shows it
        LaunchedEffect(props) {
            // Keyed on props, so a new value cancels any running show or hide before starting the
            // next.
            if (props is BottomSheetProps.None) {
                modalBottomSheetState.hide()
            } else {
                modalBottomSheetState.show()
            }
        }
    }
}
