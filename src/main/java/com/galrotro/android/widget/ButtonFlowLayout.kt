/*
 * Extends FlexboxLayout so that, after each measure, it notes whether the children wrapped onto
 * more than one flex line and, when that changes, sets every child's flexGrow to 1 or 0.
 */
package com.galrotro.android.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

class ButtonFlowLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FlexboxLayout(context, attrs, 0) {

  /**
   * Holds the wrap state from the last measure.
   */
  @JvmField
  var multiline: Boolean = false

  // Children stretch to fill each line only once the buttons wrap onto several lines.
  private fun setFlexGrow(multiline: Boolean) {
    val flexGrow = if (multiline) 1f else 0f
    for (i in 0 until childCount) {
      val currentView = getChildAt(i)
      // Each child must carry FlexboxLayout params, or this cast throws.
      val lp = currentView.layoutParams as LayoutParams
      lp.flexGrow = flexGrow
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val newMultiline = flexLines.size > 1
    // Children are only rewritten when the wrap state flips.
    if (multiline != newMultiline) {
      multiline = newMultiline
      setFlexGrow(newMultiline)
    }
  }
}
