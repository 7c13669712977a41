/*
 * Full-width loading placeholder that inflates its layout once, and lets Epoxy choose whether it
 * fills the parent's height or wraps its content.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewGroupCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.R

@StabilityInferred(parameters = 0)
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
public class EventTicketsLoadingStateView(context: Context) : FrameLayout(context, null, 0) {

  init {
    inflate(
      context,
      R.layout.sge_tickets_event_tickets_loading_state_view,
      this,
    )

    // Animates as one unit in transitions.
    ViewGroupCompat.setTransitionGroup(this, true)
  }

  @ModelProp
  fun setFullScreen(value: Boolean) {
    val height = if (value) {
      ViewGroup.LayoutParams.MATCH_PARENT
    } else {
      ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Replaces layoutParams on each call, so margins set earlier are dropped; true gives
    // MATCH_PARENT height and false gives WRAP_CONTENT.
    layoutParams = MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      height,
    )
  }
}
