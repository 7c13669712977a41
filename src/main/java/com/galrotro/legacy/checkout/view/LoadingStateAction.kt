/*
 * Puts the checkout button into its loading state while the summary or purchase is pending or
 * verifySubscription is still subscribed. A null verifySubscription counts as not loading.
 */
package com.galrotro.legacy.checkout.view

internal class LoadingStateAction(private val fragment: LegacyCheckoutFragment) : (CheckoutButtonView) -> Unit {
    override fun invoke(view: CheckoutButtonView) = with(fragment) {
        view.setLoading(
            checkoutSummaryPresenter.isSummaryPending ||
                isPurchasePending ||
                verifySubscription?.isUnsubscribed == false
        )
    }
}
