/*
 * Called on the main scheduler for each summary response; the response is not read and only
 * signals that the COMPLETE view action should be sent.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseSummaryResponse
import io.reactivex.functions.Consumer

internal class SubToSummaryResponseConsumer(
    val owner: SubToSummary
) : Consumer<PurchaseSummaryResponse> {

    override fun accept(summaryResponse: PurchaseSummaryResponse) {
        owner.owner.sendToView(SubToSummaryCompleteView(this))
    }
}
