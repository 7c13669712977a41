/*
 * One venue area with its id, label, sort priority, premium marker and colors.
 */
package com.galrotro.android.venueareas.core

public data class VenueArea(
    val id: Long,
    val label: String,
    val priority: Int,
    val isPremium: Boolean,
    val palette: VenueAreaPalette,
)
