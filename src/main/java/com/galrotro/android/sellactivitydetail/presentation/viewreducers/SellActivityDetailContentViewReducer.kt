/*
 * Collects the detail screen's section reducers. The header, status tracker and bottom button
 * reducers are exposed as properties. The listing details and payout table reducers are only
 * constructor parameters and are not stored.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import dev.zacsweers.metro.Inject

internal interface SellActivityDetailContentViewReducer {
    @Inject
    class Impl(
        val eventHeaderViewReducer: EventHeaderViewReducer,
        val statusTrackerViewReducer: StatusTrackerViewReducer,
        listingDetailsTableViewReducer: ListingDetailsTableViewReducer,
        payoutTableViewReducer: PayoutTableViewReducer,
        val bottomButtonViewReducer: BottomButtonViewReducer,
    ) : SellActivityDetailContentViewReducer
}
