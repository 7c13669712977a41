/*
 * Models which background a performer screen shows: a placeholder, a full image loaded by URL, or
 * a logo over a solid color.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.graphics.Color

internal sealed class PerformerBackgroundState {
  data object Placeholder : PerformerBackgroundState()

  data class PerformerImage(val imageUrl: String) : PerformerBackgroundState()

  data class PerformerLogo(
    val backgroundColor: Color,
    val logoUrl: String
  ) : PerformerBackgroundState()
}
