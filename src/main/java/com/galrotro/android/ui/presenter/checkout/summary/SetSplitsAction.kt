/*
 * View action that hands a list of integer splits to the summary view's setSplits when invoked.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

// ------ Splits
class SetSplitsAction(private val splits: List<Int>) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setSplits(splits)
    }
}
