/*
 * Tracking update that leaves the listings filter unchanged, returning the same object it
 * receives.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEventListingsFilter

internal object TrackAccessibleSeatingFilterIdentity : Function1<TsmEventListingsFilter, TsmEventListingsFilter> {

    override fun invoke(filter: TsmEventListingsFilter): TsmEventListingsFilter {
        return filter
    }
}
