/*
 * Implements MapDataController with no map behind it. Refresh and request calls do nothing. Every
 * Flow getter returns emptyFlow, typed as Nothing, which completes at once without emitting, so
 * collectors finish immediately. Parking maps are reported as disabled.
 */
package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoopMapDataController : MapDataController {
    override fun refreshAllData(): Unit = Unit

    override fun refreshListings(): Unit = Unit

    override fun requestMapConfig(): Unit = Unit

    override fun requestMapGeometry(): Unit = Unit

    override fun mapConfig(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun mapConfigRequestState(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun mapStyle(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun venueConfig(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun mapGeometry(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun mapGeometryRequestState(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun listings(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun seats(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun rowLines(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun listingRequestState(): Flow<Nothing> {
        return emptyFlow()
    }

    /**
     * Single.never neither succeeds nor errors, so a subscriber waits here indefinitely rather
     * than completing like the empty flows.
     */
    override fun event(): Single<Event> {
        return Single.never()
    }

    override fun parkingLots(): Flow<Nothing> {
        return emptyFlow()
    }

    override fun venueAreas(): Flow<Nothing> {
        return emptyFlow()
    }

    /**
     * There is no map, so there is no parking map either.
     */
    override fun isParkingMapEnabled(): Boolean = false
}
