/*
 * A no-op callback passed as the sheet's onDismissRequest.
 */
package com.galrotro.checkout.view

internal object ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKtLambda2111 : () -> Unit {
    override fun invoke() = Unit
}
