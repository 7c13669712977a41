/*
 * Declares an internal class with no members, body or constructor parameters.
 */
package com.galrotro.maps.mapbox.event

internal class SeatTypesFilterer
