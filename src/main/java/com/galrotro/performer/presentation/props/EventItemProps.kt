/*
 * Pairs an event with an optional from-price string for display.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.model.event.Event

data class EventItemProps(
    val event: Event,
    val displayFromPrice: String?,
)
