package com.galrotro.eventtickets.presentation

/**
 * The messages EventTicketsEffects dispatches. Loaded is the only case, as in Props, and as a data
 * object it has one instance.
 */
sealed class Message {
  data object Loaded : Message()
}
