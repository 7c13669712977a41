/*
 * At app start, listens to the router's listing-created, listing-closed and listing-updated
 * streams and triggers an automatic ticket refresh for every message on them. Each stream gets its
 * own log tag and an empty observer, so message contents are ignored. No disposable is kept, so
 * the listeners last as long as the streams do.
 */
package com.galrotro.android.sdk.sale

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.messaging.MessagingRouterImpl
import com.galrotro.android.rx.Rx2LoggerTransformer
import com.galrotro.android.rx.observer.EmptyObserver

internal class MarketplaceControllerImplInitializer(
    private val marketplaceControllerImpl: MarketplaceControllerImpl,
) : AppInitializable {
    /**
     * Handle marketplace messages
     */
    override fun invoke(application: Application) = with(marketplaceControllerImpl) {
        // Any other router implementation fails this cast with ClassCastException when
        // initialization runs.
        val router = messagingRouter as MessagingRouterImpl

        router.listingCreates
            .doOnNext { messageListingCreated ->
                ticketUpdateNotifier.automaticRefresh()
            }
            .compose(Rx2LoggerTransformer("MarketplaceControllerCreate", logger))
            .subscribe(EmptyObserver())

        router.listingCloses
            .doOnNext { closedListing ->
                ticketUpdateNotifier.automaticRefresh()
            }
            .compose(Rx2LoggerTransformer("MarketplaceControllerClose", logger))
            .subscribe(EmptyObserver())

        router.listingUpdates
            .doOnNext { updatedListing ->
                ticketUpdateNotifier.automaticRefresh()
            }
            .compose(Rx2LoggerTransformer("MarketplaceControllerUpdated", logger))
            .subscribe(EmptyObserver())
    }
}
