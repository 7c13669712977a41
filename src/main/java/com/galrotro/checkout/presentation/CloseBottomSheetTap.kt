/*
 * Dispatches CloseBottomSheet on a tap, with the same effect as the click and dismiss handlers.
 */
package com.galrotro.checkout.presentation

private class CloseBottomSheetTap(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.CloseBottomSheet
    )
}
