/*
 * Declares an empty seat types filterer class with no members or behaviour.
 */
package com.galrotro.listing.mapbox

class LegacySeatTypesFilterer
