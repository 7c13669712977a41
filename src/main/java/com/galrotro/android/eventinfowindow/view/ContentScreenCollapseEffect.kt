/*
 * Sets how far the toolbar may collapse from its measured height and the collapsed header height.
 */
package com.galrotro.android.eventinfowindow.view

internal fun contentScreenCollapseEffect(
    state: EventInfoWindowToolbarState,
    collapsedHeaderHeightPx: Int
) {
    // For example, a height of 300 and a header of 120 give 180; a header taller than the toolbar
    // gives 0, not a negative range.
    state.maxCollapsedAmount =
        (state.totalHeight - collapsedHeaderHeightPx)
            .coerceAtLeast(0)
}
