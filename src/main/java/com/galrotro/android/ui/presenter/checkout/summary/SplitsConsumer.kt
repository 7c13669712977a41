/*
 * Forwards each list of splits to the view as a SetSplitsAction through the presenter.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer

/**
 * Consumes splits
 */
class SplitsConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<Int>> {
    override fun accept(splits: List<Int>) {
        presenter.sendToView(SetSplitsAction(splits))
    }
}
