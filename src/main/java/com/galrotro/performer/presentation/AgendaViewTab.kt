/*
 * Pairs a tab title with the agenda events listed under it.
 */
package com.galrotro.performer.presentation

import com.galrotro.performer.presentation.props.AgendaEventsProps

internal data class AgendaViewTab(
    val title: String,
    val events: AgendaEventsProps,
)
