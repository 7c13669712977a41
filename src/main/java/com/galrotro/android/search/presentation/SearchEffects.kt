/*
 * SearchEffects gathers the repositories, device-info handler, tracking use cases and auth
 * observer that the search screen's side effects need. The extension functions in this package run
 * those effects against its public properties. Most of them take a dispatch callback and report
 * their outcome as a SearchMessage instead of returning it. The observers launch flows in a scope
 * the caller supplies and return the Job, so the caller controls their lifetime by cancelling that
 * Job or the scope. Several effects cast an injected interface to a concrete class to reach
 * methods the interface does not declare.
 */
package com.galrotro.android.search.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.search.core.model.SearchType
import com.galrotro.android.search.core.repository.EventSearchRepository
import com.galrotro.android.search.core.repository.PerformerSearchRepository
import com.galrotro.android.search.core.repository.RecentSearchesRepository
import com.galrotro.android.search.core.repository.SearchRepository
import com.galrotro.android.search.core.repository.VenueSearchRepository
import com.galrotro.tracking.core.domain.ObserveTrackedEvents
import com.galrotro.tracking.core.domain.ObserveTrackedPerformers
import com.galrotro.tracking.core.domain.ObserveTrackedVenues
import com.galrotro.tracking.core.domain.ToggleEventTracking
import com.galrotro.tracking.core.domain.TogglePerformerTracking
import com.galrotro.tracking.core.domain.ToggleVenueTracking
import dev.zacsweers.metro.Inject

/**
 * Metro builds this through the annotated constructor, and the properties are public vals so the
 * extension functions in the other files can read them.
 */
@Inject
class SearchEffects(
    val searchRepository: SearchRepository,
    val eventSearchRepository: EventSearchRepository,
    val performerSearchRepository: PerformerSearchRepository,
    val venueSearchRepository: VenueSearchRepository,
    val recentSearchesRepository: RecentSearchesRepository,
    val deviceInfoHandler: DeviceInfoHandler,
    val observeTrackedEvents: ObserveTrackedEvents,
    val observeTrackedPerformers: ObserveTrackedPerformers,
    val observeTrackedVenues: ObserveTrackedVenues,
    val togglePerformerTracking: TogglePerformerTracking,
    val toggleVenueTracking: ToggleVenueTracking,
    val toggleEventTracking: ToggleEventTracking,
    val observeAuthUser: ObserveAuthUserLogic,
) {
    companion object {
        private val EVERYTHING_TYPES = setOf(SearchType.EVENT, SearchType.PERFORMER, SearchType.VENUE, SearchType.VENUE_PASS, SearchType.PERFORMER_PASS)
    }
}
