/*
 * Handles taps on search result rows for SearchFragment. A click first saves the item to recent
 * searches when the fragment enables them and the item is SearchRecentSaveable. That save runs on
 * the io scheduler and hands the updated list to SearchRecentsObserver on the main thread. The
 * item then goes to the fragment's searchListener, or, when none is set, to tracking. Tracking
 * builds both a track and an untrack event for events, performers and venues and gives them to
 * trackingHandler.toggle together with the item's id.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.search.SearchRecentSaveable
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPass
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.adapters.search.SearchResultSuggestion
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.dayofevent.tracking.TrackingItem
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.java.tracker.TsmUserPerformerTrack
import com.galrotro.java.tracker.TsmUserPerformerUntrack
import com.galrotro.java.tracker.TsmUserVenueTrack
import com.galrotro.java.tracker.TsmUserVenueUntrack
import com.uber.autodispose.AutoDispose

class SearchItemClickListener(private val fragment: SearchFragment) : SearchItemView.Listener {

    override fun onClick(searchItemView: SearchItemView) {
        val item = searchItemView.result

        // When previous searches are disabled, recents stay unchanged. The save is asynchronous,
        // so the listener or tracking call below runs without waiting for it.
        if (fragment.fragmentState.enablePreviousSearches && item is SearchRecentSaveable) {
            // AutoDispose ties the subscription to fragment.autoDisposed, so it is disposed when
            // that scope ends and no result reaches the fragment after that.
            fragment.recentsStore.addSearchResult(item)
                .subscribeOn(fragment.rxSched.io())
                .observeOn(fragment.rxSched.main())
                .to(AutoDispose.autoDisposable(fragment.autoDisposed))
                .subscribe(SearchRecentsObserver(fragment, fragment.logger))
        }

        // Read once into a local so that the null check and the call use the same value and Kotlin
        // can smart-cast it.
        val searchListener = fragment.searchListener
        if (searchListener != null) {
            // The listener gets the item, its rank from searchController and the query stored in
            // fragmentState at click time.
            searchListener.onItemClick(
                item,
                fragment.searchController.rankOfResult(item),
                fragment.fragmentState.query
            )
        } else {
            // With no listener, a row click acts like the track control. It toggles events,
            // performers and venues and leaves lists, passes and suggestions untouched.
            onTrackedClicked(item)
        }
    }

    override fun onTrackedClicked(item: SearchResultProps) {
        when (item) {
            is SearchResultEvent -> {
                // The id object carries both the event id and the title, and the analytics events
                // below take the numeric id from it.
                val id = TrackingItem.Event.ById(item.eventId, item.title)
                fragment.trackingHandler.toggle(
                    id,
                    TsmUserEventTrack(id.id).apply {
                        // Both events carry identical photo, origin and price fields, so the data
                        // is the same whichever one toggle sends.
                        has_photo = item.imageUrl != null
                        ui_origin = TsmEnumUserEventUiOrigin.TRACKING
                        lowest_price = item.lowestSgBasePrice
                    },
                    TsmUserEventUntrack(id.id).apply {
                        has_photo = item.imageUrl != null
                        ui_origin = TsmEnumUserEventUiOrigin.TRACKING
                        lowest_price = item.lowestSgBasePrice
                    }
                )
            }
            is SearchResultPerformer -> {
                val id = TrackingItem.Performer.ById(item.performerId, item.title)
                fragment.trackingHandler.toggle(
                    id,
                    TsmUserPerformerTrack().apply {
                        performer_id = id.id
                        ui_origin = TsmEnumUserPerformerUiOrigin.TRACKING
                        // Only the track event carries the performer's short name. The untrack
                        // event has just the id and the origin.
                        _performer_name = id.shortName
                    },
                    TsmUserPerformerUntrack().apply {
                        performer_id = id.id
                        ui_origin = TsmEnumUserPerformerUiOrigin.TRACKING
                    }
                )
            }
            is SearchResultVenue -> {
                val id = TrackingItem.Venue.ById(item.venueId, item.title)
                fragment.trackingHandler.toggle(
                    id,
                    TsmUserVenueTrack(id.id).apply {
                        // Venue events carry only the id and the TRACKING origin, with no photo or
                        // price data.
                        ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
                    },
                    TsmUserVenueUntrack(id.id).apply {
                        ui_origin = TsmEnumUserVenueUiOrigin.TRACKING
                    }
                )
            }
            is SearchResultList, is SearchResultPass.Performer, is SearchResultPass.Venue, is SearchResultSuggestion -> {
                // Lists, passes and suggestions are not trackable entities, so they are ignored.
            }
        }
    }
}
