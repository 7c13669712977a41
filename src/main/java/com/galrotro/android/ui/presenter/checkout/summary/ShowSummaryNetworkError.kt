/*
 * A stateless view action, sent by the summary subscriber on HTTP failures, that makes the
 * checkout summary view show its network error.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

internal object ShowSummaryNetworkError : (CheckoutSummaryUIView) -> Unit {
    override operator fun invoke(view: CheckoutSummaryUIView) {
        view.showSummaryNetworkError()
    }
}
