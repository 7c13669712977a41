package com.galrotro.mytickets.legacy.view

import androidx.compose.ui.graphics.Color

/**
 * Display values for a persistent card of the tickets list. A null backgroundColor draws white;
 * a null underlayColor leaves the labels without an underlay. a11yLabel is the one description
 * screen readers announce for the whole card.
 */
data class MyTicketsBuzzfeedCardProps(
    val backgroundColor: Color?,
    val backgroundImageUrl: String?,
    val logoUrl: String?,
    val heroText: String?,
    val underlayColor: Color?,
    val title: LabeledValue,
    val subtitle: LabeledValue?,
    val a11yLabel: String,
) {
    /**
     * One label over one value; each text hides when null or empty.
     */
    data class LabeledValue(
        val label: String?,
        val labelColor: Color,
        val value: String?,
        val valueColor: Color,
    )
}
