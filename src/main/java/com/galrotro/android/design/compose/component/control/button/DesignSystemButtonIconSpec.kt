/*
 * Wraps a button icon painter in one of two variants, NoTint or DefaultTint, each exposing the
 * same painter.
 */
package com.galrotro.android.design.compose.component.control.button

import androidx.compose.ui.graphics.painter.Painter

sealed class DesignSystemButtonIconSpec {

  abstract val painter: Painter

  data class NoTint(override val painter: Painter) : DesignSystemButtonIconSpec()
  data class DefaultTint(override val painter: Painter) : DesignSystemButtonIconSpec()
}
