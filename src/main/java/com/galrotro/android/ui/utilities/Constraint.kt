package com.galrotro.android.ui.utilities

/**
 * Enum of dimension-related layout constraints
 */
enum class Constraint {
    /**
     * Values pair MATCH and KEEP rules for width and height separately.
     */
    MATCH_WIDTH_CONSTRAINT,
    MATCH_HEIGHT_CONSTRAINT,
    KEEP_WIDTH,
    KEEP_HEIGHT
}
