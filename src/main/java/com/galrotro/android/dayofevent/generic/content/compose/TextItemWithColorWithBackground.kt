/*
 * Adds an optional, nullable background colour to a TextItemWithColor.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.ui.graphics.Color

data class TextItemWithColorWithBackground(
  val textItemWithColor: TextItemWithColor,
  val backgroundColor: Color?,
)
