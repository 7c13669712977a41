/*
 * Bundles the search screen's state into one Parcelable value: a pending-request id holder, result
 * lists per category, tracking switches with their tracked ids, the query and location, and
 * toolbar and animation values. @Parcelize generates the parcel writing and CREATOR from the
 * constructor properties.
 */
package com.galrotro.android.ui.fragments

import android.os.Parcelable
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.rx.binder.RxBinder2
import kotlinx.parcelize.Parcelize

/**
 * Only the val properties are fixed once built and change only through copy(). The top, recent and
 * suggestion lists take any Parcelable, so they can mix item types. Query, coordinates and geoIp
 * may be null.
 */
@Parcelize
data class SearchFragmentState(
    val pendingRequestStateHolder: RxBinder2.StateCallbackIdHolder,
    var enableEventTracking: Boolean,
    var enablePerformerTracking: Boolean,
    var enableVenueTracking: Boolean,
    var filter: Int,
    var resultsTop: ArrayList<Parcelable>,
    var resultsPerformers: ArrayList<SearchResultPerformer>,
    var resultsEvents: ArrayList<SearchResultEvent>,
    var resultsVenues: ArrayList<SearchResultVenue>,
    var resultsLists: ArrayList<SearchResultList>,
    var resultsRecent: ArrayList<Parcelable>,
    var resultsSuggestions: ArrayList<Parcelable>,
    var enablePreviousSearches: Boolean,
    var query: String?,
    var latitude: Double?,
    var longitude: Double?,
    var geoIp: Boolean?,
    val animationDone: Boolean,
    val toolbarEndWidth: Int,
    val toolbarEndHeight: Int,
    var prefilledInput: String?,
    var trackedEventIds: ArrayList<Long>,
    var trackedPerformerIds: ArrayList<Long>,
    var trackedVenueIds: ArrayList<Long>
) : Parcelable
