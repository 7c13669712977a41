/*
 * Declares an Epoxy model view, a ConstraintLayout that inflates its binding into itself when it
 * is built and stores one TicketMeta and one Colors value through setters. The setters only store
 * these values; the binding's text is filled later by the model.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsSquareTicketSectionViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.TicketMeta

@ModelView
public class EventTicketsBarcodeSquareSectionView(
  context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * Because this is lateinit, reading it before bind assigns it throws.
     */
    @set:ModelProp
    lateinit var data: TicketMeta

    @set:ModelProp
    lateinit var colors: Colors

    @JvmField
    val binding = SgeTicketsEventTicketsSquareTicketSectionViewBinding.inflate(layoutInflater(), this)
}
