/*
 * A MarketplaceMessageRouter whose four observe methods each return a new empty Observable.
 * Subscribers get onComplete at once and never receive onNext or onError. No stream or state is
 * shared between calls.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import io.reactivex.Observable

public class NopMessagingRouter : MarketplaceMessageRouter {

    override fun observeMarketplaceSales(): Observable<MarketplaceSale> {
        val observable = Observable.empty<MarketplaceSale>()
        return observable
    }

    override fun observeListingCreates(): Observable<MarketplaceListing> {
        val observable = Observable.empty<MarketplaceListing>()
        return observable
    }

    override fun observeListingUpdates(): Observable<MarketplaceListing> {
        val observable = Observable.empty<MarketplaceListing>()
        return observable
    }

    override fun observeListingCloses(): Observable<MarketplaceListing> {
        val observable = Observable.empty<MarketplaceListing>()
        return observable
    }
}
