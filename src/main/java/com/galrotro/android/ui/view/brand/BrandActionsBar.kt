/*
 * Builds a header action bar holding a navigation icon and three action icons, each over its own
 * background view, all inflated from a view binding. Construction gives every icon a ripple
 * background from the same slanted mask and equal padding. Afterwards, callers fade the
 * backgrounds with setIconAlpha, tint whichever drawable fields they have assigned with setTint,
 * and call wobble to pulse the first action.
 */
package com.galrotro.android.ui.view.brand

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.R
import com.galrotro.android.ui.databinding.SgViewBrandActionsBarBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.Wobbleable
import com.galrotro.domain.view.extensions.tintCompat

class BrandActionsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0), Wobbleable {

  /**
   * Declared before the init block, so the inflated views already exist when init styles them.
   */
  val binding = SgViewBrandActionsBarBinding.inflate(layoutInflater(), this)

  var drawableNavigation: Drawable? = null
  var drawableOne: Drawable? = null
  var drawableTwo: Drawable? = null
  var drawableThree: Drawable? = null

  /**
   * Changes only the background views; the icon images keep their own alpha.
   */
  fun setIconAlpha(alpha: Float) {
    binding.viewIconBackgroundNavigation.alpha = alpha
    binding.viewIconBackgroundOne.alpha = alpha
    binding.viewIconBackgroundTwo.alpha = alpha
    binding.viewIconBackgroundThree.alpha = alpha
  }

  /**
   * Tints only drawables already assigned to the fields and skips null ones; a drawable assigned
   * after this call is not touched by it.
   */
  fun setTint(@ColorInt color: Int) {
    drawableNavigation?.tintCompat(color)
    drawableOne?.tintCompat(color)
    drawableTwo?.tintCompat(color)
    drawableThree?.tintCompat(color)
  }

  init {
    binding.imageNavigation.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
      R.drawable.sg_slant_header_icon_mask,
      context
    )
    binding.imageActionOne.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
      R.drawable.sg_slant_header_icon_mask,
      context
    )
    binding.imageActionTwo.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
      R.drawable.sg_slant_header_icon_mask,
      context
    )
    binding.imageActionThree.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
      R.drawable.sg_slant_header_icon_mask,
      context
    )

    // Converts 12 dp to pixels and truncates, so at density 2.75 this gives 33 px, applied to all
    // four sides of every icon.
    val padding = ViewUtils.dpToPx(12f, context).toInt()

    binding.imageNavigation.setPadding(padding, padding, padding, padding)
    binding.imageActionOne.setPadding(padding, padding, padding, padding)
    binding.imageActionTwo.setPadding(padding, padding, padding, padding)
    binding.imageActionThree.setPadding(padding, padding, padding, padding)
  }

  /**
   * Grows the first action and its background by a tenth, then bounces them back to their size.
   */
  override fun wobble() {
    listOf(binding.viewIconBackgroundOne, binding.imageActionOne).forEach { target ->
      target.animate()
        .scaleX(1.1f)
        .scaleY(1.1f)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(100L)
        .withEndAction {
          // Runs only after the 100 ms growth ends, so the whole wobble takes 400 ms.
          target.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(BounceInterpolator())
            .setDuration(300L)
            .start()
        }
        .start()
    }
  }
}
