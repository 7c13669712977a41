/*
 * Declares fetching a discovery list as a one-shot Rx Single, plus a relay of city locations that
 * replays its latest value to each new subscriber.
 */
package com.galrotro.android.discovery.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.discovery.DiscoveryList
import com.galrotro.api.model.request.DiscoveryListRequest
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Single

interface DiscoveryApi {
    fun discoveryList(request: DiscoveryListRequest): Single<DiscoveryList>
    val responseLocationUpdates: BehaviorRelay<CityLocation>
}
