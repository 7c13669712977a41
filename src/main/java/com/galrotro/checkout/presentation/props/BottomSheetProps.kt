/*
 * Says which bottom sheet checkout shows; every variant exposes closeAction, and the specific
 * sheets also carry display text or a learn-more action.
 */
package com.galrotro.checkout.presentation.props

sealed class BottomSheetProps(open val closeAction: () -> Unit) {
    /**
     * None's closeAction is an empty lambda, so closing when no sheet is shown does nothing.
     */
    object None : BottomSheetProps(closeAction = {})

    data class BuyerGuaranteeMoreInfo(
        override val closeAction: () -> Unit,
        val learnMoreAction: () -> Unit
    ) : BottomSheetProps(
        closeAction = closeAction
    )

    data class ReturnPolicyMoreInfo(
        val detailDisplayTitle: String,
        val richDetailDisplayBody: String,
        override val closeAction: () -> Unit
    ) : BottomSheetProps(
        closeAction = closeAction
    )

    data class SellerNotesMoreInfo(
        override val closeAction: () -> Unit,
        val learnMoreAction: () -> Unit
    ) : BottomSheetProps(
        closeAction = closeAction
    )
}
