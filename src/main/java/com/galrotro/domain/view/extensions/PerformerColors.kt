/*
 * Derives color ints from a performer's color data, either by contrast against a given background
 * or by fixed position in the primary list.
 */
package com.galrotro.domain.view.extensions

import androidx.core.graphics.ColorUtils
import com.galrotro.domain.common.model.performer.PerformerColors

public fun PerformerColors.bestColor(backgroundColor: Int): Int? {
  // The insertion-ordered set tries iconic, then primary, then all, skipping repeated hex strings;
  // the result is null if no color passes the contrast check.
  return mutableSetOf<String>()
    .apply {
      iconic?.let { add(it.toHexString()) }
      primary?.map { it.toHexString() }?.let { addAll(it) }
      all?.map { it.toHexString() }?.let { addAll(it) }
    }
    .mapNotNull { it.toColorIntOrNull() }
    .firstOrNull {
      // first color with a contrast ratio above 3:1 against the background
      ColorUtils.calculateContrast(it, backgroundColor) > 3.0
    }
}

public fun PerformerColors.dark(): Int? {
  return primary?.getOrNull(0)?.toColorInt()
}

public fun PerformerColors.light(): Int? {
  return primary?.getOrNull(1)?.toColorInt()
}
