/*
 * Turns a venue into a Firebase App Indexing view action. Its URL is the venue base URI with the
 * venue id appended as a path segment, and the result is cast to zzc.
 */
package com.galrotro.android.contract

import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.appindexing.internal.zzc
import com.galrotro.android.constants.Constants
import com.galrotro.domain.common.model.venue.Venue

object ActionHelper {
    /**
     * @param venue given venue
     * @return converted venue
     */
    @JvmStatic
    fun fromVenue(venue: Venue): zzc {
        val uriString = Constants.HttpUris.VENUE
            .buildUpon()
            .appendPath(venue.id.toString())
            .build()

        return Actions.newView(venue.name, uriString.toString()) as zzc
    }
}
