package com.galrotro.android.sellactivitylist.presentation.props

/**
 * Which side of the recommended price range a listing's price falls on.
 */
enum class DealScoreWarningType {
    BELOW_RECOMMENDED,
    ABOVE_RECOMMENDED,
}
