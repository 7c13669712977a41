/*
 * Declares an empty class that has no members or behavior.
 */
package com.galrotro.listing.mapbox.event

class LegacySeatTypesFilterer
