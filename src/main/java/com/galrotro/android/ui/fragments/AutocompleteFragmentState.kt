/*
 * Holds the autocomplete screen's state in one Parcelable data class whose defaults describe a
 * fresh screen: tracking flags off, filter 0, every result and tracked-id list empty, previous
 * searches enabled and every nullable query or location field null. Fields declared with var can
 * be reassigned in place, while the val fields can change only through copy().
 */
package com.galrotro.android.ui.fragments

import android.os.Parcelable
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult
import com.galrotro.android.adapters.autocomplete.AutocompleteListResult
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult
import com.galrotro.android.rx.binder.RxBinder2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only primary-constructor properties, so a new field must go in
 * this constructor with a type Parcelize can handle. The generated equals and hashCode compare the
 * mutable lists by content, so changing a list changes equality.
 */
@Parcelize
data class AutocompleteFragmentState(
    val pendingRequestStateHolder: RxBinder2.StateCallbackIdHolder = RxBinder2.StateCallbackIdHolder(),

    var enableEventTracking: Boolean = false,
    var enablePerformerTracking: Boolean = false,
    var enableVenueTracking: Boolean = false,

    var filter: Int = 0,

    var resultsTop: MutableList<AutocompleteResult<*>> = mutableListOf(),
    var resultsPerformers: MutableList<AutocompletePerformerResult> = mutableListOf(),
    var resultsEvents: MutableList<AutocompleteEventResult> = mutableListOf(),
    var resultsVenues: MutableList<AutocompleteVenueResult> = mutableListOf(),
    var resultsLists: MutableList<AutocompleteListResult> = mutableListOf(),
    var resultsRecent: MutableList<AutocompleteResult<*>> = mutableListOf(),
    var resultsSuggestions: MutableList<AutocompleteResult<*>> = mutableListOf(),

    var enablePreviousSearches: Boolean = true,

    var initialVoiceQuery: String? = null,
    var query: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var geoIp: Boolean? = null,

    val animationDone: Boolean = false,

    val toolbarEndWidth: Int = 0,
    val toolbarEndHeight: Int = 0,

    var voiceSearchShown: Boolean = false,

    var prefilledInput: String? = null,

    var trackedEventIds: MutableList<Long> = mutableListOf(),
    var trackedPerformerIds: MutableList<Long> = mutableListOf(),
    var trackedVenueIds: MutableList<Long> = mutableListOf()
) : Parcelable
