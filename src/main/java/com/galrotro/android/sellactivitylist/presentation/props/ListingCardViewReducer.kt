package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.core.logic.IsListingEditableInAppLogic
import com.galrotro.android.sellactivitylist.presentation.viewreducers.DealScoreWarningViewReducer
import com.galrotro.android.sellactivitylist.presentation.viewreducers.EventImageViewReducer
import dev.zacsweers.metro.Inject

public interface ListingCardViewReducer {
    /**
     * Metro builds Impl from the editability logic and the two child reducers, held privately.
     */
    @Inject
    public class Impl(
        private val isListingEditableInAppLogic: IsListingEditableInAppLogic,
        private val eventImageViewReducer: EventImageViewReducer,
        private val dealScoreWarningViewReducer: DealScoreWarningViewReducer,
    ) : ListingCardViewReducer
}
