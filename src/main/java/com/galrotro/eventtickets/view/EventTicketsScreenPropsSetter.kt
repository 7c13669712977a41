/*
 * Forwards each Props emitted by the presentation into a Compose MutableState, so composables
 * reading it recompose.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState

import com.galrotro.eventtickets.presentation.EventTicketsPresentation

/**
 * Updates [props] from presentation.
 */
class EventTicketsScreenPropsSetter(
  private val props: MutableState<EventTicketsPresentation.Props?>,
) : (EventTicketsPresentation.Props) -> Unit {

  /**
   * Replaces the previous value outright; nothing here resets it to null.
   */
  override fun invoke(props: EventTicketsPresentation.Props) {
    this.props.value = props
  }
}
