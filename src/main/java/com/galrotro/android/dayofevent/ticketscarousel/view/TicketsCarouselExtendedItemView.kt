/*
 * A carousel card view whose inputs arrive through Epoxy model-prop setters, with a ViewBinding
 * for its layout and two Compose regions. Two fields are Compose mutable state, read by the footer
 * and barcode-cover composables that init sets up, so assigning them redraws those regions.
 * TicketsCarouselExtendedItemClickListener reads the click callbacks, and
 * TicketsCarouselToggleImageObserver reads the binding's ticket card.
 * setPrimaryTeamColorIfAvailable reads primaryTeamColor, so it reflects only a value set before it
 * is called.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.cardview.widget.CardView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselExtendedItemViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables

@ModelView
class TicketsCarouselExtendedItemView(context: Context) : CardView(context, null, 0) {

    /**
     * Initialized before the init block below, which reads it, because property initializers and
     * init blocks run in declaration order.
     */
    val binding: SgTicketsCarouselExtendedItemViewBinding = SgTicketsCarouselExtendedItemViewBinding.inflate(layoutInflater, this)

    /**
     * Compose state: each assignment recomposes the footer set in init, and null is passed on to
     * the footer as is.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)

    /**
     * Compose state read by the barcode-cover composable; the cover starts off uncovered.
     */
    var isBarcodeCovered: Boolean by mutableStateOf(false)

    @set:ModelProp
    var partiesClaimedPropsContainer: PartiesClaimedPropsContainer? = null

    @set:ModelProp
    lateinit var colors: Colors

    /**
     * Reading any lateinit prop before Epoxy sets it throws UninitializedPropertyAccessException;
     * the click listener reads ticket and ticketGroup.
     */
    @set:ModelProp
    lateinit var ticket: EventTicket

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @set:ModelProp
    lateinit var displayMode: EventTicketGroup.DisplayMode

    @set:ModelProp
    var brightnessModeEnabled: Boolean = false

    @set:ModelProp
    var shouldShowAvailableOffline: Boolean = false

    @set:ModelProp
    var groupHasTicketLevelBanners: Boolean = false

    @set:ModelProp
    var primaryTeamColor: String? = null

    @set:ModelProp
    lateinit var headerViewModels: List<CarouselExtendedItemHeaderView.Model>

    @set:ModelProp
    lateinit var fieldViewModels: List<CarouselExtendedItemFieldView.Model>

    @set:CallbackProp
    var ticketClickListener: ((EventTicket) -> Unit)? = null

    @set:CallbackProp
    var infoClickListener: ((EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var availableOfflineClickListener: (() -> Unit)? = null

    init {
        (GalroTroDaggerUtils.getViewComponent(context, TicketsCarouselViewInjector.COMPONENT_NAME) as TicketsCarouselViewInjector).inject(this)
        preventCornerOverlap = false
        // An 8dp corner radius converted to pixels for the device's density.
        radius = ViewUtils.dpToPx(8f, context)

        // These lambdas read the state fields rather than taking a copy, so later assignments
        // redraw the regions without setting content again.
        binding.partiesClaimedFooter.setContent(null, null) {
            PartiesClaimedComposables.PartiesClaimedFooter(partiesClaimedProps)
        }
        binding.ticketCard.barcodeCover.setContent(null, null) {
            BarcodeCoverViewComposables.BarcodeCoverViewComposable(isBarcodeCovered)
        }
    }

    /**
     * With a team color, both backgrounds get a ColorDrawable of that color, one instance each.
     */
    fun setPrimaryTeamColorIfAvailable() {
        primaryTeamColor?.let { color ->
            with(ColorDrawable(Color.parseColor(color))) {
                binding.scrollInner.background = this
                // Reuses only the color of the first drawable, because a Drawable attached to two
                // views would share state such as its bounds.
                binding.moreInfoWrapper.background = ColorDrawable(this.color)
            }
        }
            // Without a team color the info button takes the theme color
            ?: binding.moreInfo.tintCompat(getThemeColorCompat(R.attr.colorOnBackground))
    }
}
