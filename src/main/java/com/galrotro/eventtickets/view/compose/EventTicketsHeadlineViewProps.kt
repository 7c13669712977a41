/*
 * Pairs headline text with the design-system typography color used to display it.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.design.abi.theme.DesignSystemTypography

data class EventTicketsHeadlineViewProps(
    val headline: String,
    val textColor: DesignSystemTypography.Color,
)
