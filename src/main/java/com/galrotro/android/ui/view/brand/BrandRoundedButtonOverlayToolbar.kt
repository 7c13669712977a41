/*
 * Toolbar view built on ConstraintLayout that also implements Wobbleable. Its visibility and alpha
 * setters treat the navigation/action controls and the title/subtitle as two separate groups, and
 * its Listener's navigation callback has an empty default body.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.view.Wobbleable
import kotlin.jvm.JvmOverloads

class BrandRoundedButtonOverlayToolbar : ConstraintLayout, Wobbleable {
  interface Listener {
    fun onNavigationClicked() {}
  }

  var listener: Listener? = null

  /**
   * This is the only constructor, so creating the view needs an AttributeSet, which layout
   * inflation supplies.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  @JvmOverloads
  fun setUp(listener: Listener) {
  }

  override fun wobble() {
  }

  fun setShowNavigationAndAction(visible: Boolean) {
  }

  fun setNavigationAndActionAlpha(alpha: Float) {
  }

  fun setShowTitleAndSubtitle(visible: Boolean) {
  }

  fun setTitleAndSubtitleAlpha(alpha: Float) {
  }

  private fun setActionIcon(drawable: Drawable) {
  }

  val brandToolbarRoundedButtonsNavigationLayout: ConstraintLayout
    get() = TODO()

  val imageAction: ImageView
    get() = TODO()
}
