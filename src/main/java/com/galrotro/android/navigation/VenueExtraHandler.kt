package com.galrotro.android.navigation

import com.galrotro.domain.common.model.venue.Venue

import io.reactivex.Single

interface VenueExtraHandler
{
    // A Single gives one venue or an error, never several values.
    fun venue(): Single<Venue>

    fun pass(): Single<*>

    interface ErrorStateDelegate
    {
        fun onLoadVenueError()
    }
}
