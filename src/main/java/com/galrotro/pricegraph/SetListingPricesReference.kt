/*
 * Adapts a bound function reference into a one-argument function that hands a CurrentMinMaxPrice
 * to the receiver's setPrices.
 */
package com.galrotro.pricegraph

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetListingPricesReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Both casts throw on a mismatched argument or receiver, and the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val price = p1 as CurrentMinMaxPrice
        (this.receiver as ListingFiltersControllerImpl).setPrices(price)
        return Unit
    }
}
