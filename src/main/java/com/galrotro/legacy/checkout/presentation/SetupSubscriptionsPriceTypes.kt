/*
 * Wraps a list of price type strings in PriceTypes, always passing false as the second argument.
 */
package com.galrotro.legacy.checkout.presentation

private object SetupSubscriptionsPriceTypes : Function1<List<String>, PriceTypes> {
    override fun invoke(priceTypes: List<String>): PriceTypes {
        return PriceTypes(
            priceTypes,
            false
        )
    }
}
