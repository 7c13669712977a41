/*
 * Opens Google Pay via the presenter; requireActivity throws if detached.
 */
package com.galrotro.legacy.checkout.view

internal class GooglePayOpener(private val fragment: LegacyCheckoutFragment) : () -> Unit {
    override fun invoke() = fragment.googlePayPresenter.openPay(fragment.requireActivity())
}
