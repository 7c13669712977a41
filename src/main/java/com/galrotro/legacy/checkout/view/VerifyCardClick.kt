/*
 * Feeds a single Unit into the given view's buyNowClicks through accept.
 */
package com.galrotro.legacy.checkout.view

internal object VerifyCardClick : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) {
        view.buyNowClicks.accept(Unit)
    }
}
