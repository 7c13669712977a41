/*
 * RxJava combining function that pairs the latest staged add-ons with the latest confirmed
 * selected add-ons as an optional value.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseProduct
import io.reactivex.functions.BiFunction

private class SetupSubscriptionsCombineLatest :
    BiFunction<List<PurchaseProduct.AddOn>, List<PurchaseProduct.SelectedAddOn>, Option<AddOnsPair>> {
    override fun apply(
        stagedAddOns: List<PurchaseProduct.AddOn>,
        confirmedAddOns: List<PurchaseProduct.SelectedAddOn>
    ): Option<AddOnsPair> {
        return when {
            // With no staged add-ons the result is None even when confirmed add-ons exist. For
            // example, ([], [x]) gives None, while ([a], []) gives a pair.
            stagedAddOns.isEmpty() -> None
            else -> AddOnsPair(stagedAddOns, confirmedAddOns).toOption()
        }
    }
}
