/*
 * Declares an empty public class with no members, state or behaviour.
 */
package com.galrotro.listing.mapbox.event

public class SeatTypesFilterer
