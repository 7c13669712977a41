/*
 * Shows one EventTicketGroup as a tappable button and passes that group to an optional callback on
 * tap. SelectTicketGroupCellModel_ assigns the group and callback, then fills the button's text
 * from the group's ticketMeta after binding.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@StabilityInferred(parameters = 1)
@ModelView
class SelectTicketGroupCell(context: Context) : ConstraintLayout(context, null, 0) {
    val binding = SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding.inflate(layoutInflater, this)

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @set:CallbackProp
    var onClick: ((ticketGroup: EventTicketGroup) -> Unit)? = null

    init {
        binding.button.setOnClickListener {
            // Reads ticketGroup at tap time; before it is assigned, a tap throws since the
            // property is lateinit.
            onClick?.invoke(ticketGroup)
        }
    }
}
