/*
 * A row view holding one EventTicketGroup and an optional click callback, both set through Epoxy
 * model properties. Its button reports that group back to the callback.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsViewPdfBottomSheetCellBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ViewPdfCell(context: Context) :
  ConstraintLayout(context, null, 0) {

  @set:ModelProp
  lateinit var ticketGroup: EventTicketGroup

  @set:CallbackProp
  var onClick: ((EventTicketGroup) -> Unit)? = null

  val binding: SgeTicketsEventTicketsViewPdfBottomSheetCellBinding =
    SgeTicketsEventTicketsViewPdfBottomSheetCellBinding
      .inflate(layoutInflater, this)
      .apply {
        // The lambda reads onClick and ticketGroup when the button is clicked, not when the row is
        // built, so the latest assigned values are used. A click before ticketGroup is set throws
        // UninitializedPropertyAccessException.
        button.setOnClickListener { onClick?.invoke(ticketGroup) }
      }
}
