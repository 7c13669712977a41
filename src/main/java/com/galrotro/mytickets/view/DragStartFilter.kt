/*
 * Wraps a flow collector so that only drag-start interactions reach it, and every other
 * interaction, including drag stops and cancels, is dropped.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

class DragStartFilter(
  private val downstream: FlowCollector<Interaction>,
) : FlowCollector<Interaction> {
  override suspend fun emit(value: Interaction) {
    if (value is DragInteraction.Start) {
      downstream.emit(value)
    }
  }
}
