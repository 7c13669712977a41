/*
 * Copies the latest presentation Props into the fragment's combined props state and keeps the
 * other fields of the combined value.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState

import com.galrotro.eventtickets.presentation.EventTicketsPresentation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncEventTicketsScreenCombinedProps(
  propsDelegate: MutableState<EventTicketsPresentation.Props?>,
  fragment: EventTicketsFragment,
) {
  // Nothing happens until the presentation has delivered its first Props.
  val props = propsDelegate.value ?: return
  val combinedProps = fragment.mutablePropsState.value
  // Assigns a new combined value instead of changing the old one, so the state's readers are
  // notified.
  fragment.mutablePropsState.value = combinedProps.copy(props = props)
}
