/*
 * Parses a color string to an Int, giving null for blank or unparseable input.
 */
package com.galrotro.java.util

import android.graphics.Color

fun String?.toColorIntOrNull(): Int? = if (this.isNullOrBlank()) {
  null
} else {
  try {
    Color.parseColor(this)
  } catch (exception: Exception) {
    // no-op
    null
  }
}
