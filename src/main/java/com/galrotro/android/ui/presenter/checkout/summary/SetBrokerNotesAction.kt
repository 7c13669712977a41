/*
 * View action that passes optional broker notes to the summary view.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import arrow.core.Option
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

// ------ Broker Notes
class SetBrokerNotesAction(private val brokerNotes: Option<String>) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        // An empty Option reaches the view as null.
        view.setBrokerNotes(brokerNotes.orNull())
    }
}
