package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger

import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.java.tracker.ActionTracker

/**
 * `ListOnGalroTroInjector` is an interface that defines the necessary dependencies for listing tickets on GalroTro.
 *
 * It provides access to a `MarketplaceController` and an `ActionTracker` used for the listing analytics.
 */
interface ListOnGalroTroInjector {
    val marketplaceController: MarketplaceController
    /**
     * Listing analytics go through this tracker, so each implementation decides where those events
     * are reported.
     */
    val listOnGalroTroAnalytics: ActionTracker
}
