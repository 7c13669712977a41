/*
 * Declares a class with no members, body or constructor parameters.
 */
package com.galrotro.maps.mapbox

class MapsMathUtil
