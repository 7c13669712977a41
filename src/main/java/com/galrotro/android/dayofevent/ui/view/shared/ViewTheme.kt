package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Whether a view sits on a light or a dark background; the text on it takes the opposite shade.
 */
enum class ViewTheme {
  Light,
  Dark
}

/**
 * Exhaustive when: adding a ViewTheme value won't compile until it is mapped here.
 */
internal fun ViewTheme.toDesignSystemTextColors(): DesignSystemTypography.Color {
  return when (this) {
    ViewTheme.Light -> DesignSystemTypography.Color.Primary
    ViewTheme.Dark -> DesignSystemTypography.Color.PrimaryAlt
  }
}

/**
 * The text color int for views that set their color directly, matching toDesignSystemTextColors.
 */
fun ViewTheme.toDefaultTextColors(context: Context): Int {
  return when (this) {
    ViewTheme.Light -> ContextCompat.getColor(context, R.color.sg_brand_text_primary)
    ViewTheme.Dark -> ContextCompat.getColor(context, R.color.sg_brand_text_inverse)
  }
}
