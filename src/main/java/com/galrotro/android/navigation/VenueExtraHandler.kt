/*
 * Supplies a venue and an optional pass as single-value Rx streams, with a delegate callback for
 * venue load failures.
 */
package com.galrotro.android.navigation

import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.venue.Venue
import com.google.common.base.Optional

import io.reactivex.Single

interface VenueExtraHandler
{
    fun venue(): Single<Venue>

    fun pass(): Single<Optional<Pass>>

    interface ErrorStateDelegate
    {
        fun onLoadVenueError()
    }
}
