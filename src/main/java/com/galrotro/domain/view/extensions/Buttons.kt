/*
 * Resolves a theme color attribute against this button's context and uses it to tint the button's
 * current background.
 */
package com.galrotro.domain.view.extensions

import android.widget.Button
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

public fun Button.backgroundTintAttr(
  @AttrRes colorAttr: Int,
): Unit {
  background.withTint(
    MaterialColors.getColor(
      this,
      colorAttr
    )
  )
}
