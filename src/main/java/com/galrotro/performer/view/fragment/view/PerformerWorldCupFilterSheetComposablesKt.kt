/*
 * Joins a venue's place names with ", ". A null or empty marquee city falls back to city, a null
 * or empty state falls back to country, and null parts are dropped.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.domain.common.model.venue.Venue

fun getVenueName(venue: Venue): String = listOfNotNull(
    venue.marqueeCity?.takeIf { it.isNotEmpty() } ?: venue.city,
    venue.state?.takeIf { it.isNotEmpty() } ?: venue.country,
).joinToString(", ")
