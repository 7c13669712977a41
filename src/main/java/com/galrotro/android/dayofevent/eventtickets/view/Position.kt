package com.galrotro.android.dayofevent.eventtickets.view

/**
 * Relative position of an item within a list
 */
enum class Position {
    /**
     * A list holding one item, which is both first and last.
     */
    ONLY,
    TOP,
    MIDDLE,
    BOTTOM
}
