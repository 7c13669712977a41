/*
 * Shows one ticket group as a row whose button hands the group to onClick.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SelectTicketGroupCell(context: Context) : ConstraintLayout(context, null, 0) {

  @set:ModelProp
  lateinit var ticketGroup: EventTicketGroup

  @set:CallbackProp
  var onClick: ((EventTicketGroup) -> Unit)? = null

  val binding = SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding.inflate(
    /* inflater = */ layoutInflater(), /* parent = */ this
  )

  init {
    // Both properties are read at tap time, so later assignments take effect. The safe call skips
    // reading ticketGroup when onClick is null, but a tap with a callback and no group throws
    // UninitializedPropertyAccessException.
    binding.button.setOnClickListener { onClick?.invoke(ticketGroup) }
  }
}
