/*
 * Carries a perk pill's text and an icon URL that may be null.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

data class PerkPillProps(
    val iconUrl: String?,
    val text: String,
)
