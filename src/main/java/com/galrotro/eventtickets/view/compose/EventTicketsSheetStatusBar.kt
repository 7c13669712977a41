/*
 * Status-bar pixel geometry for the partner-code list padding and scrim.
 */
package com.galrotro.eventtickets.view.compose

data class EventTicketsSheetStatusBar(
    val heightPx: Int,
    val coveredPx: Int,
    val scrimCornerRadiusPx: Float,
)
