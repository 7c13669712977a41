package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Exhaustive when: adding a ViewTheme value won't compile until it is mapped here.
 */
internal fun ViewTheme.toDesignSystemTextColors(): DesignSystemTypography.Color {
  return when (this) {
    ViewTheme.Light -> DesignSystemTypography.Color.Primary
    ViewTheme.Dark -> DesignSystemTypography.Color.PrimaryAlt
  }
}
