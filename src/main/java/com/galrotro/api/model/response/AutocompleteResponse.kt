/*
 * Carries one autocomplete search reply as data that can be decoded from JSON and passed between
 * Android components, grouping top results, venues, performers, events and lists with optional
 * metadata.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.autocomplete.AutocompleteList
import com.galrotro.api.model.autocomplete.AutocompleteResponseMeta
import com.galrotro.api.model.autocomplete.AutocompleteTopResult
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so JSON missing a key still decodes: an absent list becomes empty,
 * a missing meta stays null, and the top_results key fills topResults.
 */
@Parcelize
@Serializable
data class AutocompleteResponse(
    val meta: AutocompleteResponseMeta? = null,
    @SerialName("top_results") val topResults: List<AutocompleteTopResult> = emptyList(),
    val venues: List<Venue> = emptyList(),
    val performers: List<Performer> = emptyList(),
    val events: List<Event> = emptyList(),
    val lists: List<AutocompleteList> = emptyList(),
) : Parcelable
