/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.galrotro.maps.mapbox.hybrid

object HybridSeatTypesFilterer
