package com.galrotro.android.maps.view

/**
 * What on the map was tapped to make a selection: a price marker, a seat circle, a row or a
 * section.
 */
enum class MapSelectionSource {
    PRICE_MARKER,
    SEAT_CIRCLE,
    ROW,
    SECTION,
}
