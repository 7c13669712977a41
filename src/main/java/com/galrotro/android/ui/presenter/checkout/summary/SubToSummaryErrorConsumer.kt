/*
 * On a summary failure, sends the view an action that records ERROR; the throwable itself is
 * ignored.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer

internal class SubToSummaryErrorConsumer(
    val owner: SubToSummary,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        owner.owner.sendToView(SubToSummaryErrorView(this))
    }
}
