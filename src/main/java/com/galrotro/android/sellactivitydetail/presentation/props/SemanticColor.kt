package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Colour role of a status tracker's label, step text, icon or line; the view turns each role into
 * a theme colour.
 */
enum class SemanticColor {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    SUCCESS,
    WARNING,
    CRITICAL,
    INFO,
    PENDING,
    COMPLETED,
    LINK,
}
