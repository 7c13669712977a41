/*
 * Extends the listing data with map geometry, map and venue configuration streams and their
 * request states. It also exposes a one-shot event Single and refresh triggers.
 */
package com.galrotro.maps.listings

import io.reactivex.Observable
import io.reactivex.Single

interface MapDataController : ListingDataController {
    fun requestMapGeometry()

    fun event(): Single<*>

    fun mapConfig(): Observable<*>

    fun venueConfig(): Observable<*>

    fun mapGeometry(): Observable<*>

    fun refreshAllData()

    fun mapGeometryRequestState(): Observable<*>

    fun mapConfigRequestState(): Observable<*>
}
