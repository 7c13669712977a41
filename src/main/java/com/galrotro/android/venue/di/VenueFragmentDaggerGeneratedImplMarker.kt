/*
 * Module-internal interface that extends VenueFragmentDagger and adds no members.
 */
package com.galrotro.android.venue.di

internal interface VenueFragmentDaggerGeneratedImplMarker : VenueFragmentDagger
