package com.galrotro.maps.model.util

/**
 * The kinds of seating chart built from legacy listings; NONE is its own value rather than a null
 * type.
 */
enum class LegacySeatingChartType {
    ZONE,
    SECTION_ROW,
    NONE
}
