package com.galrotro.android.browse.presentation.list

/**
 * How the event cards of a list section are drawn: [STACKED] puts the details under the image (with
 * an optional share action), [OVERLAY] draws them over it. The view switches on the ordinal.
 */
enum class BrowseListCardStyle {
    STACKED,
    OVERLAY,
}
