package com.galrotro.event.presentation.props

/**
 * Where the listings sheet of the event screen rests: over the whole screen, at its collapsed
 * height above the map, or minimized to its handle.
 */
enum class ListingsSheetAnchor {
    EXPANDED,
    COLLAPSED,
    MINIMIZED,
}

/**
 * What moved the listings sheet to a new anchor.
 */
enum class ListingsSheetAnchorTrigger {
    SWIPE_UP,
    SWIPE_DOWN,
    OMNIBOX_TITLE_TAP,
    MAP_ZOOM_DETECTED,
    MAP_MODE_BUTTON_TOGGLE,
    LISTING_INTERACTION,
}
