/*
 * Pairs display text with an optional colour, which may be null.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.ui.graphics.Color

data class TextItemWithColor(
  val text: String,
  val color: Color?,
)
