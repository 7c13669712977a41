/*
 * Holds the footer button's label, click handler and optional leading icon, all with the same
 * fixed Success style, and defines equality, hashing and text output over those fields.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.ui.graphics.painter.Painter

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

/**
 * Configuration of the footer's button
 */
internal class FooterButtonConfig(
  val text: String,
  val onClick: () -> Unit,
  val leadingIconPainter: Painter?
) {
  val style: DesignSystemButtonStyle = DesignSystemButtonStyle.Success

  /**
   * Style is left out because it is the same on every instance, and onClick is compared with ==,
   * so two separately created lambdas usually make configs unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FooterButtonConfig) return false
    return text == other.text &&
      onClick == other.onClick &&
      leadingIconPainter == other.leadingIconPainter
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    // Style is constant, so it shifts every hash by the same amount and equal configs still hash
    // equally.
    result = 31 * result + style.hashCode()
    result = 31 * result + onClick.hashCode()
    result = 31 * result + (leadingIconPainter?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ButtonConfig(text=$text, style=$style, onClick=$onClick, leadingIconPainter=$leadingIconPainter)"
}
