/*
 * Wraps a Venue as a VENUE autocomplete entry whose internal id is the venue's id as a string.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.venue.Venue
import java.util.Date

data class AutocompleteVenueDTO(
    override val item: Venue,
    override val isRecent: Boolean,
    override val expiration: Date?
) : AutocompleteDTO<Venue>(ResultType.VENUE) {
    override val internalId: String
        get() = item.id.toString()
}
