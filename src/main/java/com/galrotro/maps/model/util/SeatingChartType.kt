/*
 * Names three seating chart kinds: zones, sections with rows, or none.
 */
package com.galrotro.maps.model.util

enum class SeatingChartType {
    ZONE,
    SECTION_ROW,
    NONE
}
