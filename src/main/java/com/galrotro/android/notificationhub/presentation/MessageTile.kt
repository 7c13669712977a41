package com.galrotro.android.notificationhub.presentation

/** What belongs in a message card's image slot. */
internal sealed interface MessageTile {
  /**
   * Sealed, so a card shows exactly one of these and a when needs no else branch.
   */
  data object Placeholder : MessageTile

  data class Photo(val imageUrl: String) : MessageTile
}
