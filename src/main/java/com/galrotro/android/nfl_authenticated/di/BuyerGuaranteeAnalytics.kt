/*
 * Builds both modal trackers on one ActionTracker and serves as the Analytics object for both
 * explainer fragments.
 */
package com.galrotro.android.nfl_authenticated.di

import com.galrotro.android.buyer_guarantee.BuyerGuaranteeExplainerFragment
import com.galrotro.android.nfl_authenticated.NflAuthenticatedExplainerFragment
import com.galrotro.java.tracker.ActionTracker

class BuyerGuaranteeAnalytics(
    tracker: ActionTracker,
) : NflAuthenticatedExplainerFragment.Analytics, BuyerGuaranteeExplainerFragment.Analytics {

    override val onModalItemClickAction: BuyerGuaranteeModalItemClickAction =
        BuyerGuaranteeModalItemClickAction(tracker)

    /**
     * Not part of either Analytics interface, so callers must hold the concrete type to reach it,
     * as the NflAuthenticated fragment does in onCreate.
     */
    val onModalShowAction: BuyerGuaranteeModalShowAction =
        BuyerGuaranteeModalShowAction(tracker)
}
