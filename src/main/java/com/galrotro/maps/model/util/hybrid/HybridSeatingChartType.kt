/*
 * Names which hybrid seating layout applies: zones, sections with rows, or neither.
 */
package com.galrotro.maps.model.util.hybrid

enum class HybridSeatingChartType {
    ZONE,
    SECTION_ROW,
    NONE
}
