package com.galrotro.android.glowupticketscarousel.view

import java.util.Date

/**
 * Header data for an event.
 */
public data class HeaderEventInfo(
    val navTitle: String,
    val eventDate: Date?,
)
