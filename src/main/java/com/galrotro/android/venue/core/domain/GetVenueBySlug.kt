package com.galrotro.android.venue.core.domain

/**
 * Declares no members, so it acts purely as a type.
 */
interface GetVenueBySlug
