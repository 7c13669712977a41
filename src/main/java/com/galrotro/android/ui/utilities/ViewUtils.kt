package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.ui.util.OnGlobalLayoutHelper

@SuppressWarnings("UNUSED")
object ViewUtils {

  /**
   * The height [view] takes when laid out [width] pixels wide with no height limit; it is measured
   * here, so it works before a layout pass has run.
   */
  @JvmStatic
  fun getMeasuredHeight(view: View, width: Int): Int {
    view.measure(
      View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return view.measuredHeight
  }

  /**
   * True when [view] is shown and some part of it lies inside the visible bounds of [parent].
   */
  @JvmStatic
  fun isVisibleInsideParent(view: View, parent: View): Boolean {
    val parentBounds = android.graphics.Rect()
    parent.getHitRect(parentBounds)
    return view.isShown && view.getLocalVisibleRect(parentBounds)
  }

  @JvmStatic
  fun dpToPx(dp: Float, context: Context): Float {
    // Result is an unrounded float; at a display density of 2.0, 8dp returns 16f.
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      dp,
      context.resources.displayMetrics
    )
  }

  @JvmStatic
  fun makeErrorSnackbar(view: View, message: CharSequence, duration: Int): Snackbar {
    return makeSnackbar(
      view,
      message,
      duration,
      getThemeColorCompat(R.attr.sgColorTextPrimaryAlt, view),
      getThemeColorCompat(R.attr.sgColorBackgroundDestructive, view)
    )
  }

  @JvmStatic
  fun makeSnackbar(
    view: View,
    text: CharSequence,
    duration: Int,
    textColor: Int,
    backgroundColor: Int
  ): Snackbar {
    val snackbar = Snackbar.make(view, text, duration)
      .setActionTextColor(ContextCompat.getColor(view.context, R.color.sg_palette_white))

    val snackbarLayout = snackbar.view

    val snackbarText = snackbarLayout
      .findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
    // Removes the line limit so long messages are shown in full instead of being cut off.
    snackbarText.maxLines = Int.MAX_VALUE
    snackbarText.setTextColor(textColor)

    snackbarLayout.setBackgroundColor(backgroundColor)
    return snackbar
  }

  /**
   * Runs [runnable] once the view has been laid out.
   */
  @JvmStatic
  fun runWhenLaidOut(view: View, runnable: Runnable) {
    // A view still in a layout pass counts as not laid out, so the runnable waits until that pass
    // finishes.
    if (view.isInLayout || ViewCompat.isLaidOut(view).not()) {
      // Not laid out yet: wait for the next global layout pass, then post
      OnGlobalLayoutHelper.doOnce(view) { view.post(runnable) }
    } else {
      // Already laid out, can call immediately if on main thread
      if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable.run()
      } else {
        view.post(runnable)
      }
    }
  }

  @JvmStatic
  fun tintToolbarIcons(toolbar: Toolbar, iconColor: Int) {
    DrawableUtil.setToolbarNavigationIconColor(toolbar, iconColor)
    toolbar.menu?.let { menu ->
      val colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
      for (j in 0 until menu.size()) {
        val menuItem: MenuItem = menu.getItem(j)

        menuItem.icon?.let { icon ->
          val drawable = icon.mutate()
          drawable.colorFilter = colorFilter

          menuItem.icon = drawable
        }
      }
    }
  }
}
