/*
 * Declares an empty class that has no members or behaviour.
 */
package com.galrotro.maps.util

class MapGeometryHelper {}
