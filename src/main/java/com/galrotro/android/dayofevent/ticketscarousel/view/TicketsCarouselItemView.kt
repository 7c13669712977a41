/*
 * Epoxy-modelled card that shows one event ticket in a carousel. Epoxy fills the ModelProp and
 * CallbackProp properties from its model. The init block injects dependencies, rounds the card and
 * installs two Compose contents. isBarcodeCovered and partiesClaimedProps are Compose state, so
 * writing them recomposes the barcode cover and the parties-claimed footer without a rebind. The
 * listener classes in this package read binding, ticket, ticketGroup and the callbacks from this
 * view.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselItemViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables

@ModelView
public class TicketsCarouselItemView @JvmOverloads constructor(
    context: Context
) : CardView(context, null, 0) {

    /**
     * This initializer runs before init, so the child views already exist when init uses the
     * binding.
     */
    public val binding: SgTicketsCarouselItemViewBinding = SgTicketsCarouselItemViewBinding.inflate(layoutInflater(), this)

    /**
     * Reading this before Epoxy sets it throws UninitializedPropertyAccessException, and the click
     * and long-click listeners read it.
     */
    lateinit var ticket: EventTicket
        @ModelProp set

    lateinit var ticketGroup: EventTicketGroup
        @ModelProp set

    lateinit var colors: Colors
        @ModelProp set

    lateinit var displayMode: EventTicketGroup.DisplayMode
        @ModelProp set

    var backgroundColor: String? = null
        @ModelProp set

    lateinit var textCellData: List<CarouselCellTextView.Model>
        @ModelProp set

    var groupHasNotes: Boolean = false
        @ModelProp set

    var groupHasTicketLevelBanners: Boolean = false
        @ModelProp set

    var brightnessModeEnabled: Boolean = false
        @ModelProp set

    /**
     * This is Compose state rather than a model prop, so any write recomposes the barcode cover
     * that init sets up.
     */
    var isBarcodeCovered: Boolean by mutableStateOf(false)

    var shouldShowAvailableOffline: Boolean = false
        @ModelProp set

    var ticketClickListener: ((ticket: EventTicket) -> Unit)? = null
        @CallbackProp @JvmName("setTicketClickListener") set

    var availableOfflineClickListener: (() -> Unit)? = null
        @CallbackProp @JvmName("setAvailableOfflineClickListener") set

    var infoClickListener: ((EventTicketGroup) -> Unit)? = null
        @CallbackProp @JvmName("setInfoClickListener") set

    var partiesClaimedPropsContainer: PartiesClaimedPropsContainer? = null
        @ModelProp set

    /**
     * The footer composable reads only this state, not partiesClaimedPropsContainer, so only
     * writes here change the footer.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)

    /**
     * The cast assumes the component registered under COMPONENT_NAME implements
     * TicketsCarouselViewInjector, and a wrong type throws.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent(context, TicketsCarouselViewInjector.COMPONENT_NAME) as TicketsCarouselViewInjector)
            .inject(this)

        // With no overlap padding, the content reaches the card's edges. The 8 dp radius is
        // converted to pixels for the screen density, for example 16 px at density 2.
        preventCornerOverlap = false
        radius = ViewUtils.dpToPx(8f, context).toFloat()

        // The lambda reads partiesClaimedProps, so the footer recomposes whenever that property is
        // assigned.
        binding.partiesClaimedFooter.setContent {
            PartiesClaimedComposables.PartiesClaimedFooter(props = partiesClaimedProps)
        }

        binding.ticketCard.barcodeCover.setContent {
            BarcodeCoverViewComposables.BarcodeCoverViewComposable(coverBarcode = isBarcodeCovered)
        }
    }
}
