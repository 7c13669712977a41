/*
 * Bundles an event's title, date-time and header image into one immutable value.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.domain.common.model.event.Event

/**
 * Data class equality compares all three fields.
 */
data class EventHeaderProps(
    val eventTitle: String,
    val eventDateTime: Event.DateTime,
    val headerImage: EventImage,
)
