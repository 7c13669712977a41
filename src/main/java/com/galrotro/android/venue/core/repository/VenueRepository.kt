/*
 * Joins five venue domain interfaces into one type, so that a single implementation and binding
 * can serve lookups by id or slug, events, popular events and configs.
 */
package com.galrotro.android.venue.core.repository

import com.galrotro.android.venue.core.domain.GetVenueById
import com.galrotro.android.venue.core.domain.GetVenueBySlug
import com.galrotro.android.venue.core.domain.GetVenueConfigs
import com.galrotro.android.venue.core.domain.GetVenueEvents
import com.galrotro.android.venue.core.domain.GetVenuePopularEvents

interface VenueRepository :
    GetVenueById,
    GetVenueBySlug,
    GetVenueEvents,
    GetVenuePopularEvents,
    GetVenueConfigs
