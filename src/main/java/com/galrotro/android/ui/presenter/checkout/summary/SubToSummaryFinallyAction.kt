/*
 * Runs after the summary stream terminates and asks the view to resync its loading state.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Action

internal class SubToSummaryFinallyAction(
    private val owner: SubToSummary,
) : Action {

    override fun run() {
        owner.owner.sendToView(SubToSummaryStopLoadingView)
    }
}
