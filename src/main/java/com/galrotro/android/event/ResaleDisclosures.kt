/*
 * Returns true only when the venue's state is UT or NY, ignoring case; a null venue or state gives
 * false.
 */
package com.galrotro.android.event

import com.galrotro.domain.common.model.venue.Venue

fun shouldDisplayResaleDisclosure(venue: Venue?): Boolean {
    return venue?.state?.lowercase() == "ut" || venue?.state?.lowercase() == "ny"
}
