package com.galrotro.pricegraph

import io.reactivex.functions.Consumer

/**
 * Forwards each value to one of the price-setting function references, chosen by [caseId].
 */
class PriceGraphControllerImplConsumerGroup(
    val function: Function1<*, *>,
    val caseId: Byte,
) : Consumer<Any> {

    /**
     * caseId 0 sets listing prices; every other value sets filter prices.
     */
    override fun accept(t: Any) {
        when (caseId.toInt()) {
            // The function must match its caseId, or the cast throws ClassCastException.
            0 -> (function as SetListingPricesReference).invoke(t)
            else -> (function as SetFilterPricesReference).invoke(t)
        }
    }
}
