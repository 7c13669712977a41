/*
 * Runs when the summary stream is subscribed and tells the view to disable Google Pay touch; the
 * subscription is not used.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

internal class SubToSummarySubscribed(
    private val owner: SubToSummary,
) : Consumer<Subscription> {

    override fun accept(subscription: Subscription) {
        owner.owner.sendToView(SubToSummaryDisableGooglePay)
    }
}
