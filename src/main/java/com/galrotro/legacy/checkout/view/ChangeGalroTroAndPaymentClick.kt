/*
 * Click handler that deselects Google Pay before running the fragment's payment click handling.
 */
package com.galrotro.legacy.checkout.view

internal class ChangeGalroTroAndPaymentClick(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() {
        fragment.googlePayPresenter.deselectGooglePay()
        fragment.onClickPayment()
    }
}
