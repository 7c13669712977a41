/*
 * Shows a listing's cost breakdown by replacing the activity's props with a copy. The copy names
 * the listing as the visible cost itemization and carries the current currency code and the
 * Canadian-user flag.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.Listing
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventListingPropsHandler(arity: Int,
                                          boundReceiver: Any?,
                                          owner: Class<*>,
                                          name: String,
                                          signature: String,
                                          v: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v),
    Function1<Listing, Any?> {
    override fun invoke(listing: Listing) {
        val activity = this.receiver as GAEventActivity
        // copy leaves every other props field as it was. The currency values are read again on
        // each call rather than cached.
        activity.props = activity.props.copy(
            visibleCostItemization = listing,
            currencyCode = activity.currencyHolder.current(),
            qualifyCurrencySymbols = activity.priceDisplayHelper.isCanadianUser()
        )
    }
}
