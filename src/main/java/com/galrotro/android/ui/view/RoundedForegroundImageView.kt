/*
 * Clips the image view to a rounded rectangle through its outline. The provider reads radius on
 * each outline query, and setting radius invalidates the outline so it is queried again.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A [ForegroundImageView] clipped to a rounded rectangle of [radius] pixels.
 */
open class RoundedForegroundImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ForegroundImageView(context, attrs, defStyleAttr) {

  var radius: Float = DEFAULT_RADIUS
    set(value) {
      field = value
      invalidateOutline()
    }

  init {
    // Without clipToOutline, the outline would shape only shadows and would not clip the drawing.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
      }
    }
  }

  companion object {
    const val DEFAULT_RADIUS = 16f
  }
}
