/*
 * Fetches a paginated discovery list from the version 2 API and republishes any city location
 * found in a successful response. The URL is built from the service host plus the request's own
 * path, the other request fields go straight into the service call, and subscribers to
 * responseLocationUpdates receive the latest city location that a response carried.
 */
package com.galrotro.android.discovery

import android.net.Uri

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.discovery.filter.DiscoveryApi
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.request.DiscoveryListRequest
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import com.galrotro.domain.common.model.CityLocation

import io.reactivex.Single

public class ReleaseDiscoveryApiImpl(
    private val galroTroApiV2: GalroTroApiV2
) : DiscoveryApi {

    override fun discoveryList(
        request: DiscoveryListRequest
    ): Single<DefaultPaginatedGalroTroResponse> {
        // Only the scheme, host and port are taken from the base URL, so any path it has is
        // dropped. For example, a request path of events becomes
        // <scheme>://<host>:<port>/2/events.
        val apiServiceBaseUrl = galroTroApiV2.apiServiceBaseUrl
        // Version 2 endpoint on the API service host, followed by the request's own path
        val url = Uri.Builder()
            .scheme(apiServiceBaseUrl.scheme)
            .encodedAuthority(apiServiceBaseUrl.host + ":" + apiServiceBaseUrl.port)
            .encodedPath("2")
            .appendEncodedPath(request.path)
            .build()
            .toString()
        // The two trailing true arguments are passed unchanged. The location update runs only on
        // success, so a failed call leaves the relay's last value as it was.
        return galroTroApiV2.apiService
            .discoveryListV2(
                url,
                request.queryMap,
                request.taxonomyIds,
                request.genreIds,
                request.venueIds,
                request.performerIds,
                request.eventIds,
                true,
                true
            )
            .doOnSuccess { residResponse ->
                // Update any location overrides based on the response
                residResponse.meta.cityLocation?.let(responseLocationUpdates::accept)
            }
    }

    /**
     * The BehaviorRelay keeps the latest location and replays it to each new subscriber. Null is
     * never pushed into it, because a response's location is forwarded only when present.
     */
    override val responseLocationUpdates: BehaviorRelay<CityLocation> = BehaviorRelay.create()
}
