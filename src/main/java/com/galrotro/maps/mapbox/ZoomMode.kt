/*
 * Defines four zoom modes, in the ordinal order section, row, zone, none.
 */
package com.galrotro.maps.mapbox

enum class ZoomMode {
    SECTION,
    ROW,
    ZONE,
    NONE
}
