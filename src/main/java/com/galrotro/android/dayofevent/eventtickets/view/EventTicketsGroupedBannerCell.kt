/*
 * Hosts the grouped banner layout inside a ConstraintLayout cell for an Epoxy list and carries an
 * EventTicketGroup.GroupedTicketLevelBanner model prop; nothing in this class copies groupedBanner
 * into binding.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGroupedBannerCellBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@ModelView
internal class EventTicketsGroupedBannerCell @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated with this as parent, so the layout's views are attached to the cell as it is
     * constructed.
     */
    val binding = SgeTicketsEventTicketsGroupedBannerCellBinding.inflate(layoutInflater(), this)

    @set:ModelProp
    lateinit var groupedBanner: EventTicketGroup.GroupedTicketLevelBanner
}
