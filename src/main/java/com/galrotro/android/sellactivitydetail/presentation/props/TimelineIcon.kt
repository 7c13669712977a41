package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Icon of a status tracker step; the view draws one step drawable for each.
 */
enum class TimelineIcon {
    CHECKMARK,
    PENDING,
    WARNING,
    INFO,
    EMPTY,
    EXPIRED,
}
