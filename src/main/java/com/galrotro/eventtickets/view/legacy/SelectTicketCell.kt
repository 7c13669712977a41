/*
 * Epoxy cell that reuses the wallet bottom-sheet cell layout and passes its bound ticket to
 * onClick when the button is tapped.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding

@ModelView
internal class SelectTicketCell(context: Context) : ConstraintLayout(context, null, 0) {
    internal val binding = SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding.inflate(
        layoutInflater(),
        this,
    ).apply {
        // The ticket and the callback are read at tap time, not at inflation, so rebinding to a
        // new ticket needs no new listener; when there is no callback, the tap is ignored.
        button.setOnClickListener {
            onClick?.invoke(ticket)
        }
    }

    @set:ModelProp
    lateinit var ticket: EventTicket
    @set:CallbackProp
    var onClick: ((ticket: EventTicket) -> Unit)? = null
}
