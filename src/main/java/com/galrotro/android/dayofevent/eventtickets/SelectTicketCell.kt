/*
 * Shows one EventTicket as a tappable button and passes that ticket to an optional callback on
 * tap. SelectTicketCellModel_ assigns the ticket and callback, then fills the button's text from
 * the ticket's meta after binding.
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
import com.galrotro.domain.common.model.tickets.EventTicket

@StabilityInferred(parameters = 1)
@ModelView
class SelectTicketCell(context: Context) : ConstraintLayout(context, null, 0) {
    val binding = SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding.inflate(layoutInflater, this)

    @set:ModelProp
    lateinit var ticket: EventTicket

    @set:CallbackProp
    var onClick: ((ticket: EventTicket) -> Unit)? = null

    init {
        binding.button.setOnClickListener {
            // Reads ticket at tap time, so it reflects the latest bind; before it is assigned, a
            // tap throws since the property is lateinit.
            onClick?.invoke(ticket)
        }
    }
}
