/*
 * An Epoxy model view for one ticket group row that sends its bound EventTicketGroup to an
 * optional callback when its button is tapped.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsViewPdfBottomSheetCellBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@ModelView
class ViewPdfCell(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * The row inflates its layout into itself and then binds to itself.
     */
    val binding: SgeTicketsEventTicketsViewPdfBottomSheetCellBinding = run {
        // Merge layout: inflate into this view, then bind against it
        layoutInflater.inflate(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_cell, this)
        SgeTicketsEventTicketsViewPdfBottomSheetCellBinding.bind(this)
    }

    /**
     * The row must be bound before a click, because reading this unset lateinit property throws.
     */
    @ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @CallbackProp
    var onClick: ((ticketGroup: EventTicketGroup) -> Unit)? = null

    init {
        // The listener is set once but reads onClick and ticketGroup only when tapped, so a rebind
        // takes effect at once. A null callback makes the tap do nothing.
        binding.button.setOnClickListener {
            onClick?.invoke(ticketGroup)
        }
    }
}
