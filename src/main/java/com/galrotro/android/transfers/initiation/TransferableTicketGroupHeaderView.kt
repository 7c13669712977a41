package com.galrotro.android.transfers.initiation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.galrotro.android.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.tickets.TicketGroup

class TransferableTicketGroupHeaderView : FrameLayout {
    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)

    /**
     * Assigning null leaves the label's previous text. The field is stored before the label reads
     * ticketGroup, so the new group shows.
     */
    var ticketGroup: TicketGroup? = null
        set(value) {
            field = value
            if (value != null) {
                labelTextView.text = ticketGroup?.label
            }
        }

    /**
     * Called by the Epoxy model after its props are set; shows the label of the group set last.
     */
    fun setData() {
        labelTextView.text = ticketGroup?.label
    }

    /**
     * The layout must be inflated here, before labelTextView is first read, because its lazy
     * lookup searches this view's children.
     */
    constructor(context: Context) : super(context, null, 0) {
        View.inflate(context, R.layout.sg_transferable_ticket_group_header_view, this)
    }
}
