/*
 * A ConstraintLayout cell that inflates its layout into itself at construction and exposes colors,
 * ticketGroup and a click callback for its list model to set. colors and ticketGroup are lateinit,
 * so reading either before it is set throws. The cell marks itself as a transition group.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCollapsedTicketGroupCellBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@ModelView
class EventTicketsCollapsedTicketGroupCell @JvmOverloads constructor(
  context: Context,
) : ConstraintLayout(
  /* context = */ context,
  /* attrs = */ null,
  /* defStyleAttr = */ 0,
) {
  /**
   * The layout is inflated with this cell as its parent while properties are initialised, which
   * happens before the init block runs.
   */
  val binding = createBinding()

  @set:ModelProp
  lateinit var colors: Colors

  @set:CallbackProp
  var listener: ((ticketGroup: EventTicketGroup) -> Unit)? = null

  @set:ModelProp
  lateinit var ticketGroup: EventTicketGroup

  private fun createBinding(): SgeTicketsEventTicketsCollapsedTicketGroupCellBinding {
    return SgeTicketsEventTicketsCollapsedTicketGroupCellBinding.inflate(layoutInflater(), this)
  }

  init {
    // Makes transitions treat the whole cell as one unit rather than animating its children
    // separately.
    ViewGroupCompat.setTransitionGroup(this, true)
  }
}
