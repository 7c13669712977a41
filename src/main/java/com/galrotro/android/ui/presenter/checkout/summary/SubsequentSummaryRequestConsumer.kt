/*
 * Receives each Unit trigger and sends the view an action that marks the summary request PENDING.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer

internal class SubsequentSummaryRequestConsumer(
    val owner: CheckoutSummaryPresenterImpl,
) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        owner.sendToView(SubsequentRequestPendingView(this))
    }
}
