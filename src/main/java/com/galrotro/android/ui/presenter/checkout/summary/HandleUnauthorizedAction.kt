/*
 * A stateless action, passed to the presenter's sendToView, that tells the checkout summary view
 * to handle an unauthorized response.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

internal object HandleUnauthorizedAction : (CheckoutSummaryUIView) -> Unit {
    override operator fun invoke(view: CheckoutSummaryUIView) {
        view.handleUnauthorized()
    }
}
