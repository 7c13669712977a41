/*
 * Epoxy view that inflates its row-and-seat layout into itself and holds a required pair of ticket
 * entries as a prop; no text is derived from the pair here.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsSquareTicketRowSeatViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlin.Pair

@ModelView
class EventTicketsBarcodeSquareRowSeatView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {

    val binding = SgeTicketsEventTicketsSquareTicketRowSeatViewBinding.inflate(layoutInflater(), this)

    /**
     * Reading this before Epoxy assigns it throws, because it is lateinit.
     */
    @set:ModelProp
    lateinit var data: Pair<TicketMeta, TicketMeta>
}
