/*
 * View action that passes a list of nullable Int splits to the view.
 */
package com.galrotro.legacy.checkout.presentation

internal class SetSplitsAction(val splits: List<Int?>) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setSplits(splits)
    }
}
