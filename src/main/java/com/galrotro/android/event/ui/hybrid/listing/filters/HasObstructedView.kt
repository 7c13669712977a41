/*
 * Listing predicate that is true when obstructedView holds any non-null value, whatever that value
 * is.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.api.listings.model.Listing

private object HasObstructedView : (Listing) -> Boolean {

    override fun invoke(l: Listing): Boolean {
        return l.obstructedView != null
    }
}
