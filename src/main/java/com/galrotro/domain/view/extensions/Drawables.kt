/*
 * Holds Paint and Drawable alpha setters that take a 0–1 fraction, compound-drawable setters for
 * TextView, and tint helpers. The helpers mutate a drawable before tinting it.
 */
package com.galrotro.domain.view.extensions

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView

public fun Paint.setAlpha(alpha: Float) {
  // Scales the fraction to 0–255 and truncates, so 0.5f gives 127. Only values above 255 are
  // capped: 1.2f gives 306, which becomes 255.
  with((255 * alpha).toInt()) {
    setAlpha(if (this > 255) 255 else this)
  }
}

public fun Drawable.setAlpha(alpha: Float) {
  with((255 * alpha).toInt()) {
    setAlpha(if (this > 255) 255 else this)
  }
}

public fun TextView.setCompoundDrawablesRelativeCompat(
  start: Drawable? = null,
  top: Drawable? = null,
  end: Drawable? = null,
  bottom: Drawable? = null,
) {
  setCompoundDrawablesRelative(start, top, end, bottom)
}

public fun TextView.setCompoundDrawablesRelativeWithIntrinsicBoundsCompat(
  start: Drawable? = null,
  top: Drawable? = null,
  end: Drawable? = null,
  bottom: Drawable? = null,
) {
  setCompoundDrawablesRelativeWithIntrinsicBounds(
    start,
    top,
    end,
    bottom
  )
}

/**
 * Discards the drawable that withTint returns.
 */
public fun Drawable.tintCompat(colorInt: Int) {
  withTint(colorInt)
}

/**
 * mutate keeps the tint from reaching other drawables that share this one's constant state.
 */
public fun Drawable.withTint(colorInt: Int): Drawable = mutate().apply {
  setTint(
    colorInt
  )
}

/**
 * A null receiver passes straight through as null. A non-null receiver gets the SRC_IN tint mode
 * and is returned.
 */
public fun <T : Drawable?> T.wrapAndSetTintMode(): T? {
  return if (this == null) {
    null
  } else {
    setTintMode(PorterDuff.Mode.SRC_IN)
    this
  }
}
