/*
 * Loads the browse feed for a date filter and an optional city location, and can show a cached
 * feed before the network result arrives. The cache key is built from the current auth user id,
 * the coordinates and the date range bounds, and the same key is used for both the read and the
 * write. A cache hit is dispatched at once, and then the network load runs under a timeout. On
 * success the fresh feed is cached and dispatched, with the earlier cached feed passed as
 * reconciledFeed. On timeout or failure, an error is dispatched only when no cached feed was
 * shown.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.BrowseCityLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

@Suppress("LongParameterList")
internal class LoadBrowseFeedBlock(
    private val dateFilter: DateFilter,
    private val cityLocation: BrowseCityLocation?,
    private val effects: BrowseEffects,
    private val showCachedFeedFirst: Boolean,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        message: (Message) -> Unit,
    ) {
        val browseFeedCache = effects.browseFeedCache
        val dateRange = dateFilter.toDateRange()
        val lat = cityLocation?.lat
        val lon = cityLocation?.lon
        // With no city location, hasLatLon falls back to false.
        val hasLatLon = cityLocation?.hasLatLon ?: false
        // Only the first emission of the auth-user flow is read, and having no user gives a null
        // userId in the cache key.
        val authUserId = effects.observeAuthUserLogic().firstOrNull()?.id
        // When showCachedFeedFirst is false the cache is not read, so cachedFeed stays null and
        // every timeout or failure is reported.
        val cachedFeed = if (showCachedFeedFirst) {
            browseFeedCache.get(
                userId = authUserId,
                latitude = lat,
                longitude = lon,
                datetimeGte = dateRange?.first,
                datetimeLte = dateRange?.second,
            )
        } else {
            null
        }

        if (cachedFeed != null) {
            message(
                Message.OnBrowseContentLoaded(
                    feed = cachedFeed,
                    hasLatLon = hasLatLon,
                    reconciledFeed = null,
                ),
            )
        }

        val contentResult = withBrowseLoadTimeout {
            effects.loadBrowseFeedResult(
                latitude = lat,
                longitude = lon,
                dateRange = dateRange,
            )
        }

        when (contentResult) {
            // A null result means the load timed out.
            null -> {
                if (cachedFeed == null) {
                    message(
                        Message.OnBrowseContentFailed(
                            DomainFailure.AbstractFailureDomain(GalroTroApiFailureDomain.Failure.NetworkTimeout),
                        ),
                    )
                }
            }

            else -> contentResult.fold(
                ifLeft = { apiFailure ->
                    if (cachedFeed == null) {
                        message(Message.OnBrowseContentFailed(DomainFailure.AbstractFailureDomain(apiFailure)))
                    }
                },
                ifRight = { canonicalContent ->
                    browseFeedCache.put(
                        userId = authUserId,
                        latitude = lat,
                        longitude = lon,
                        datetimeGte = dateRange?.first,
                        datetimeLte = dateRange?.second,
                        feed = canonicalContent,
                    )
                    message(
                        Message.OnBrowseContentLoaded(
                            feed = canonicalContent,
                            hasLatLon = hasLatLon,
                            reconciledFeed = cachedFeed,
                        ),
                    )
                },
            )
        }
    }
}
