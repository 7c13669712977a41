/*
 * Builds a compound view by inflating its layout into itself and then looking up three required
 * children: a send-ticket button image, a masked squircle image and a count text. These children
 * go into a binding that callers use after construction, and a missing child makes construction
 * fail.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCollapsedTicketGroupIconBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.MaskedImageView

class EventTicketsCollapsedTicketGroupIcon @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

  val binding: SgeTicketsEventTicketsCollapsedTicketGroupIconBinding

  init {
    layoutInflater().inflate(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_icon,
        this)
    // Each lookup throws a NullPointerException that names the resource if the inflated layout
    // lacks that ID.
    val imageSendTicketButton =
      ViewBindings.findChildViewById<ImageView>(this, R.id.image_send_ticket_button)
        ?: throw missingViewException(R.id.image_send_ticket_button)
    val ticketSquircle = ViewBindings.findChildViewById<MaskedImageView>(this, R.id.ticket_squircle)
      ?: throw missingViewException(R.id.ticket_squircle)
    val ticketText = ViewBindings.findChildViewById<TextView>(this, R.id.ticket_text)
      ?: throw missingViewException(R.id.ticket_text)
    binding = SgeTicketsEventTicketsCollapsedTicketGroupIconBinding(this,
        imageSendTicketButton,
        ticketSquircle,
        ticketText)
  }

  /**
   * getResourceName itself throws a Resources.NotFoundException if the ID is not a known resource.
   */
  private fun missingViewException(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
