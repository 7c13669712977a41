/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.galrotro.maps.mapbox

class LegacySeatTypesFilterer
