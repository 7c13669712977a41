/*
 * Renders one ticket as a card with a single-column grid of nested Epoxy models, an ad hoc info
 * area, and two Compose areas: a parties-claimed footer and a barcode cover. Props are assigned to
 * the view's fields, and onChanged then copies them into the controller, the click handler, the
 * info view and two Compose state fields. Those state fields are read inside the Compose content
 * installed in init, so writing them updates the footer and the cover. Every lateinit prop must be
 * set before onChanged runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsRectangleGateTicketViewBinding
import com.galrotro.android.dayofevent.eventtickets.getViewInjector
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables

@ModelView
class EventTicketsBarcodeRectangleGateView @JvmOverloads constructor(context: Context) :
    EventTicketsCard(context, null, 0) {

    /**
     * Its adapter is attached to rvCards in init, and onChanged gives it the models in data.
     */
    val epoxyController = NoDuplicateSimpleEpoxyController()

    @ModelProp
    override lateinit var displayMode: EventTicketGroup.DisplayMode

    @ModelProp
    override lateinit var ticket: EventTicket

    @ModelProp
    override lateinit var colors: Colors

    @ModelProp
    override var brightnessModeEnabled: Boolean = false

    @ModelProp
    lateinit var partiesClaimedPropsContainer: PartiesClaimedPropsContainer

    @ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @ModelProp
    lateinit var data: List<EpoxyModel<*>>

    @ModelProp
    override var isOnlyItem: Boolean by CarouselCardView.RequestLayoutOnSetDelegate(false)

    /**
     * Defaults to a lambda that ignores both arguments.
     */
    @ModelProp
    var ticketCardClickListener: (EventTicket, EventTicketGroup) -> Unit = { _, _ -> }

    private val binding = SgeTicketsEventTicketsRectangleGateTicketViewBinding
        .inflate(layoutInflater, this)

    /**
     * Compose snapshot state, so assigning it in onChanged redraws the footer composable, which
     * reads it.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)
    var isBarcodeCovered by mutableStateOf(false)

    init {
        // Set up the nested, non-scrolling recycler view.
        binding.rvCards.also { recyclerView ->
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
            // A span count of 1 lays the nested cards out as one column.
            recyclerView.layoutManager = GridLayoutManager(context, 1)
            // 2 dp is converted to pixels for the current display density.
            recyclerView.addItemDecoration(PaddingOnInsideViewsDecoration(2.dpToPx(context), null))
            recyclerView.adapter = epoxyController.adapter
        }

        // isInEditMode is true in layout previews, where injection is skipped.
        if (!isInEditMode) {
            context.getViewInjector().inject()
        }

        ViewGroupCompat.setTransitionGroup(this, true)

        foreground = DrawableUtil.getDefaultRipple(context, false)

        // Both content lambdas read the state fields below, so they run again whenever onChanged
        // writes them.
        binding.composePartiesClaimedFooter.setContent {
            PartiesClaimedComposables.PartiesClaimedFooter(partiesClaimedProps = partiesClaimedProps)
        }
        binding.composeBarcodeCoverView.setContent {
            BarcodeCoverViewComposables.BarcodeCoverViewComposable(isBarcodeCovered = isBarcodeCovered)
        }
    }

    override val eventTicketMsvView: EventTicketMsv
        get() = binding.eventTicketMsv

    override fun onChanged() {
        super.onChanged()
        epoxyController.setModels(data)
        // The listener passes the current ticket and ticketGroup to the callback.
        setOnClickListener {
            ticketCardClickListener(ticket, ticketGroup)
        }

        // The default ripple is applied again on every change, as it is in init.
        foreground = DrawableUtil.getDefaultRipple(context, false)

        binding.adHocInfo.setData(ticket, colors)

        val claimedProps = partiesClaimedPropsContainer.data
        partiesClaimedProps = claimedProps
        // The cover shows only if both checks pass: a ticket without a barcode display value gives
        // false, and shouldShowBarcodeCover is not called.
        isBarcodeCovered = ticket.hasBarcodeDisplayValue() && PartiesClaimedProps.shouldShowBarcodeCover(claimedProps)
    }
}
