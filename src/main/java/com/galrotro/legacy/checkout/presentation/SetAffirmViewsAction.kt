/*
 * View action that holds an Affirm state and applies it to the view's Affirm views when invoked.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.legacy.checkout.data.AffirmState

internal class SetAffirmViewsAction(val state: AffirmState) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setAffirmViews(state)
    }
}
