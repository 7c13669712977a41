/*
 * Maps a tracked venue to the id of its first component; a null component throws
 * NullPointerException.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.api.model.TrackedVenue

internal object TrackedVenueIdSelector : Function1<TrackedVenue, Any> {
    override fun invoke(trackedVenue: TrackedVenue): Any {
        return trackedVenue.component1()!!.id
    }
}
