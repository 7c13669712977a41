/*
 * Centered text cell whose look is chosen by a Style. setData applies one of four typestyle
 * pairings and then sets the text. On creation the cell sizes itself to fill its parent's width
 * and wrap its content's height. This happens either right away or on the first layout pass.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.widgets.GalroTroTextView

class CarouselCellTextView(context: Context) : GalroTroTextView(context, null, 0) {
  // region Data
  data class Model(val style: Style, val text: String)
  // endregion

  // region Init
  init {
    gravity = Gravity.CENTER

    /**
     * A newly built view has not been laid out and usually has no layoutParams yet, so the sizes
     * are set in the first layout callback instead.
     */
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
      addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // The listener removes itself first, so it runs only once and later layouts keep
          // whatever params are set then.
          v.removeOnLayoutChangeListener(this)
          layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
      })
    } else {
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
  }

  // endregion

  // region Data
  // Typestyle and text color are passed as theme attribute ids
  fun setData(model: Model) {
    // LEVEL and GATE share one pairing, and ROW and SEAT share another. SECTION passes null as its
    // second attribute, while DEFAULT pairs LEVEL's first attribute with ROW's second.
    when (model.style) {
      Style.LEVEL, Style.GATE ->
        applyTypestyle(
          2130969835,
          2130969738
        )

      Style.SECTION ->
        applyTypestyle(
          2130969793,
          null
        )

      Style.ROW, Style.SEAT ->
        applyTypestyle(
          2130969822,
          2130969740
        )

      Style.DEFAULT ->
        applyTypestyle(
          2130969835,
          2130969740
        )
    }

    text = model.text
  }

  // endregion

  // region Other Types
  enum class Style {
    GATE,
    LEVEL,
    SECTION,
    ROW,
    SEAT,
    DEFAULT,
  }
  // endregion
}
