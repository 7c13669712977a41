/*
 * Dispatches CloseBottomSheet when the sheet is dismissed, matching the click and tap handlers.
 */
package com.galrotro.checkout.presentation

private class CloseBottomSheetDismiss(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.CloseBottomSheet
    )
}
