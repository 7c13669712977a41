package com.galrotro.android.browse.presentation.list

import arrow.core.Either
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.withBrowseLoadTimeout
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery

/**
 * Load the list content under the browse load timeout, then dispatch the outcome.
 *
 * Venue-based fallback is enabled only when the city location has coordinates. One of three outcomes is dispatched:
 * - loaded content together with the venue-fallback flag
 * - mapped domain failure
 * - network timeout, when the timeout yields no result
 */
internal suspend fun loadListContentEffect(
    dateFilter: DateFilter,
    effects: BrowseListEffects,
    cityLocation: BrowseCityLocation?,
    listQuery: BrowseListQuery?,
    resourcePath: String,
    dispatch: (Message) -> Unit,
) {
    // The flag is taken from the location before loading and sent only with loaded content. A null
    // location, or one without coordinates, turns venue fallback off.
    val isVenueFallbackEnabled = cityLocation != null && cityLocation.hasLatLon
    val loadResult = withBrowseLoadTimeout {
        effects.loadListContentResult(
            listQuery = listQuery,
            currentResourcePath = resourcePath,
            location = cityLocation,
            currentFilter = dateFilter,
        )
    }

    when (loadResult) {
        // A null result means the timeout ran out before the load finished. It is reported as a
        // network timeout failure, so the outcome is never dropped.
        null -> {
            dispatch(
                Message.OnContentFailed(
                    domain = DomainFailure.AbstractFailureDomain(GalroTroApiFailureDomain.Failure.NetworkTimeout),
                ),
            )
        }

        is Either.Right -> {
            dispatch(
                Message.OnContentLoaded(
                    data = loadResult.b,
                    loadedWithLocation = isVenueFallbackEnabled,
                ),
            )
        }

        is Either.Left -> {
            // Load failures use the same message type as the timeout, so both reach the reducer as
            // a domain failure.
            dispatch(
                Message.OnContentFailed(
                    domain = DomainFailure.AbstractFailureDomain(loadResult.a),
                ),
            )
        }
    }
}
