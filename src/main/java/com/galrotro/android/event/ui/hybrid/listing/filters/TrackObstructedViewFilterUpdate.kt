/*
 * Tracking update that sets the obstructed view choice on the listings filter, changing the
 * received object in place and returning that same object.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventListingsObstructedViewChoice
import com.galrotro.java.tracker.TsmEventListingsFilter

internal class TrackObstructedViewFilterUpdate(
    private val newValue: TsmEnumEventListingsObstructedViewChoice
) : Function1<TsmEventListingsFilter, TsmEventListingsFilter> {

    override fun invoke(filter: TsmEventListingsFilter): TsmEventListingsFilter {
        return filter.apply {
            obstructed_view_choice = newValue
        }
    }
}
