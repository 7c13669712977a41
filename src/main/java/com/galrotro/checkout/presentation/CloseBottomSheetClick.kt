/*
 * On a click, dispatches CloseBottomSheet, the same message the dismiss and tap handlers send.
 */
package com.galrotro.checkout.presentation

private class CloseBottomSheetClick(private val dispatch: (CheckoutMessage) -> Unit) : () -> Unit {
    override fun invoke() = dispatch(
        CheckoutMessage.CloseBottomSheet
    )
}
