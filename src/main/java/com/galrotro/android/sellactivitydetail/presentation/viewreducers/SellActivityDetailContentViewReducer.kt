package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import dev.zacsweers.metro.Inject

internal interface SellActivityDetailContentViewReducer {
    /**
     * The listing and payout table reducers are not stored as properties, so only construction can
     * use them.
     */
    @Inject
    class Impl(
        private val eventHeaderViewReducer: EventHeaderViewReducer,
        private val statusTrackerViewReducer: StatusTrackerViewReducer,
        listingDetailsTableViewReducer: ListingDetailsTableViewReducer,
        payoutTableViewReducer: PayoutTableViewReducer,
        private val bottomButtonViewReducer: BottomButtonViewReducer,
    ) : SellActivityDetailContentViewReducer
}
