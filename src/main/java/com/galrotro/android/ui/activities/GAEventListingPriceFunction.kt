/*
 * Adapts GetListingDisplayPriceForEventLogic.Impl to a two-argument function, so the result is
 * whatever that logic's invoke returns for the listing and event.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventListingPriceFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    v: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v),
    Function2<Listing, Event, Any?> {
    /**
     * The cast throws ClassCastException if the bound receiver is of any other type.
     */
    override fun invoke(listing: Listing, event: Event): Any? = (this.receiver as GetListingDisplayPriceForEventLogic.Impl).invoke(listing, event)
}
