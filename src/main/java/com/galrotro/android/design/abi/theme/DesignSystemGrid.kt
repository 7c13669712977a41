package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DesignSystemGrid(
  val windowWidth: Dp,
) {

  /**
   * These are fixed, so two grids compare equal exactly when their window widths match.
   */
  private val columnCount: Int = 12
  val horizontalGutter: Dp = 8.dp
  private val horizontalMargin: Dp = 20.dp

  /**
   * Width of a single column plus one gutter, as a raw dp value.
   */
  val columnAndGutterWidth: Float = calculateColumnAndGutterWidth()

  /**
   * With a 360dp window: gutters 8 * 11 = 88, margins 20 * 2 = 40, workset 360 - 40 - 88 = 232,
   * column 232 / 12 ≈ 19.33, result ≈ 27.33. Below a 128dp window the column width goes negative,
   * and nothing here clamps it.
   */
  private fun calculateColumnAndGutterWidth(): Float {
    val windowWidthPxRaw = windowWidth.value
    val gutterPxRaw = horizontalGutter.value
    val columnCountRaw = columnCount.toFloat()
    val horizontalMarginPxRaw = horizontalMargin.value

    // total gutter amount = gutter width * (number of columns - 1)
    val totalGutterRaw = gutterPxRaw * (columnCountRaw - 1)

    // width of the canvas without margins
    val worksetRaw = windowWidthPxRaw - (horizontalMarginPxRaw * 2) - totalGutterRaw

    // correct sizing for one column
    val columnWidthRaw = worksetRaw / columnCountRaw

    // column width plus one gutter
    val columnWidthWithGutterRaw = columnWidthRaw + gutterPxRaw

    return columnWidthWithGutterRaw
  }

  /**
   * The derived columnAndGutterWidth is left out, since it follows from the fields shown.
   */
  override fun toString(): String {
    return "DesignSystemGrid(" +
      "columnCount=$columnCount, " +
      "horizontalGutter=$horizontalGutter, " +
      "horizontalMargin=$horizontalMargin, " +
      "windowWidth=$windowWidth" +
      ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DesignSystemGrid) {
      return false
    }

    // Equality ignores columnAndGutterWidth, which always follows from these fields.
    return this.columnCount == other.columnCount &&
      this.horizontalGutter == other.horizontalGutter &&
      this.horizontalMargin == other.horizontalMargin &&
      this.windowWidth == other.windowWidth
  }

  override fun hashCode(): Int {
    var result = columnCount
    result = 31 * result + horizontalGutter.hashCode()
    result = 31 * result + horizontalMargin.hashCode()
    result = 31 * result + windowWidth.hashCode()
    return result
  }
}
