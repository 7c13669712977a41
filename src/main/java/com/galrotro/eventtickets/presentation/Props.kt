/*
 * Props for the event tickets screen, and Loaded is its only variant.
 */
package com.galrotro.eventtickets.presentation

sealed class Props {
  data object Loaded : Props()
}
