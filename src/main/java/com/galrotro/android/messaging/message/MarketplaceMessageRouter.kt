package com.galrotro.android.messaging.message

import com.galrotro.android.messaging.ListingCloseData
import com.galrotro.android.messaging.ListingCreateData
import com.galrotro.android.messaging.ListingUpdateData
import io.reactivex.Observable

/**
 * The marketplace listing messages: each stream emits one payload per received push.
 */
interface MarketplaceMessageRouter {
    val listingCloses: Observable<ListingCloseData>
    val listingCreates: Observable<ListingCreateData>
    val listingUpdates: Observable<ListingUpdateData>
}
