package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.checkout.pricetype.PriceTypes
import io.reactivex.functions.Function

/**
 * Maps a list to PriceTypes
 */
object PriceTypesMapper : Function<List<*>, PriceTypes> {
    override fun apply(priceTypes: List<*>): PriceTypes {
        // Wraps the list as it is; the constructor gets its raw elements.
        return PriceTypes(priceTypes)
    }
}
