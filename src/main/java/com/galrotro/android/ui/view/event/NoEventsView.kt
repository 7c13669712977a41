/*
 * A full-width Epoxy model view that inflates the no-events layout into itself and exposes the
 * resulting binding.
 */
package com.galrotro.android.ui.view.event

import android.content.Context
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewNoEventsBinding
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class NoEventsView @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {
  @JvmField val binding: ViewNoEventsBinding

  @set:ModelProp
  var emptyTextRes: Int by SetterDelegate()

  init {
    layoutInflater().inflate(R.layout.view_no_events, this)
    // Bind only after inflating, since binding looks up the children that inflation adds to this
    // view.
    binding = ViewNoEventsBinding.bind(this)
  }
}
