/*
 * Pairs each add-on's title with the quantity of its matching selection, in add-on order, skipping
 * add-ons that have no selection.
 */
@file:JvmName("CheckoutRootAddOnsUtil")

package com.galrotro.legacy.checkout.presentation

fun CheckoutRootAddonsUIView.AddOnState.ContentState.selectedAddOns(): Sequence<Pair<String, Int?>> {
    return data.addOns.asSequence().mapNotNull { addOn ->
        data.selectedAddOns
            .find { chosenAddOn -> chosenAddOn.id == addOn.id }
            ?.let { chosenAddOn -> addOn.title to chosenAddOn.quantity }
    }
}
