/*
 * A fixed-height row that stands for a collapsed group of passes and reports a tap on the whole
 * row to a listener. The view inflates its layout in code, enforces a minimum height, and sends
 * the current `ticketGroup` to `onPassesClicked`.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsPassesViewBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@ModelView
internal class EventTicketsCollapsedPassesView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: SgeTicketsEventTicketsPassesViewBinding

    init {
        layoutInflater().inflate(R.layout.sge_tickets_event_tickets_passes_view, this)

        binding = SgeTicketsEventTicketsPassesViewBinding.bind(this)
        ViewGroupCompat.setTransitionGroup(this, true)

        // Converts 60 dp to pixels for this device's density, so the row stays at least that tall
        // even when its content is shorter.
        minHeight = 60.dpToPx(context)

        // ticketGroup is read at tap time, so the latest bound group is sent; a null listener
        // ignores the tap, and a tap before ticketGroup is set throws.
        setOnClickListener { listener?.onPassesClicked(ticketGroup) }
    }

    @set:CallbackProp
    var listener: EventTicketsEpoxyTransformer.Listener? = null

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup
}
