/*
 * A no-op callback passed as the sheet's onCloseClick.
 */
package com.galrotro.checkout.view

internal object ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKtLambda2112 : () -> Unit {
    override fun invoke() = Unit
}
