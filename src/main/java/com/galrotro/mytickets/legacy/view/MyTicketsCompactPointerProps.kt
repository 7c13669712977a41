package com.galrotro.mytickets.legacy.view

/**
 * Display values for the compact ticket pointer card. isImageCollapsed narrows the image strip to
 * a 16dp gutter; id names the image's transition. Each nullable text hides its line when null or
 * empty.
 */
data class MyTicketsCompactPointerProps(
    val id: String,
    val boxyImage: String?,
    val isImageCollapsed: Boolean,
    val primaryTitleText: String?,
    val secondaryTitle: SecondaryTitle?,
    val dateTimeText: String?,
    val showCancellationBadge: Boolean,
) {
    /**
     * The secondary title line: prefix, when present, is drawn in the secondary text color
     * before text.
     */
    data class SecondaryTitle(
        val prefix: String?,
        val text: String,
    )
}
