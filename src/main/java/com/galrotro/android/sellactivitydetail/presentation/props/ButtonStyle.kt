package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Style of an action button, from the server's button type ("primary", "critical", "altCritical",
 * anything else secondary).
 */
enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    CRITICAL,
    ALT_CRITICAL,
}
