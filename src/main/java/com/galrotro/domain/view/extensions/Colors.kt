/*
 * Holds two color helpers. One builds a blend-mode color filter, source-in by default. The other
 * parses color strings into color ints, yielding null instead of throwing on blank or unparseable
 * text.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Color
import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

public fun blendedColorFilterCompat(
  @ColorInt color: Int,
  blendMode: BlendModeCompat = BlendModeCompat.SRC_IN
): ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
  color,
  blendMode
)

public fun String?.toColorIntOrNull(): Int? = if (this.isNullOrBlank()) {
  null
} else {
  // Color.parseColor throws IllegalArgumentException for unknown formats, and catching Exception
  // turns any such failure into null.
  try {
    Color.parseColor(this)
  } catch (e: Exception) {
    null
  }
}
