/*
 * A stateless view action, sent by the summary subscriber on unexpected failures, that makes the
 * checkout summary view show its unknown error.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

internal object ShowSummaryUnknownError : (CheckoutSummaryUIView) -> Unit {
    override operator fun invoke(view: CheckoutSummaryUIView) {
        view.showSummaryUnknownError()
    }
}
