/*
 * A card that shows one event ticket as a rectangle with a banner, section, row and seat text, and
 * an info link, plus a claimed-parties footer and a barcode cover drawn in Compose. Values arrive
 * through the ModelProp and CallbackProp setters, and onChanged then binds the inflated views from
 * them. onChanged also copies claim data into two Compose state properties that the setContent
 * blocks in the second init read, so the footer and cover redraw whenever onChanged runs. The
 * lateinit properties must be set before onChanged runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsRectangleTicketViewBinding
import com.galrotro.android.dayofevent.eventtickets.getViewInjector
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class EventTicketsBarcodeRectangleView(
    context: Context,
) : EventTicketsCard(context, null, 0) {
    @set:ModelProp
    override var isOnlyItem: Boolean by CarouselCardView.RequestLayoutOnSetDelegate(false)

    /**
     * Compose state, so the assignments in onChanged cause recomposition of the footer and barcode
     * cover content.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)
    var isBarcodeCovered: Boolean by mutableStateOf(false)

    /**
     * Inflated with the card as parent, so the layout's views attach here; it is declared before
     * both init blocks, which need it when they run.
     */
    private val binding: SgeTicketsEventTicketsRectangleTicketViewBinding =
        SgeTicketsEventTicketsRectangleTicketViewBinding.inflate(layoutInflater(), this)

    init {
        // Injection is skipped in layout previews, where isInEditMode is true.
        if (isInEditMode.not()) {
            getViewInjector(context).inject(this)
        }

        ViewGroupCompat.setTransitionGroup(this, true)
        foreground = DrawableUtil.getDefaultRipple(context, false)
    }

    override val eventTicketMsvView: EventTicketMsv
        get() = binding.eventTicketMsv

    @set:ModelProp
    override var brightnessModeEnabled: Boolean = false

    @set:ModelProp
    override lateinit var colors: Colors

    @set:ModelProp
    override lateinit var displayMode: EventTicketGroup.DisplayMode

    @set:ModelProp
    override lateinit var ticket: EventTicket

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    /**
     * With DoNotHash, Epoxy leaves this value out of the model's equals and hashCode, so a new
     * container alone does not mark the model as changed.
     */
    @set:ModelProp(options = [ModelProp.Option.DoNotHash])
    lateinit var partiesClaimedPropsContainer: PartiesClaimedPropsContainer

    @set:CallbackProp
    var ticketCardClickListener: ((EventTicket, EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var onClickInfo: ((EventTicketGroup) -> Unit)? = null

    override fun onChanged() {
        super.onChanged()

        // The listener reads ticket and ticketGroup when clicked, not when it is set.
        setOnClickListener { ticketCardClickListener?.invoke(ticket, ticketGroup) }
        foreground = DrawableUtil.getDefaultRipple(context, false)

        binding.apply {
            moreInfo.apply {
                // Null or empty notes hide the info link and make it unclickable, and no click
                // listener is attached to it.
                ticketGroup.additionalNotes.isNotNullOrEmpty().let { hasAdditionalNotes ->
                    isVisible = hasAdditionalNotes
                    isClickable = hasAdditionalNotes

                    if (hasAdditionalNotes) {
                        setOnClickListener { onClickInfo?.invoke(ticketGroup) }
                    }
                }
            }

            ticketBanner.setData(ticket.banner?.copy(hideCta = false))
            // first throws NoSuchElementException when ticket.meta has no entry of the type, so
            // each bound ticket needs SECTION, ROW and SEAT entries.
            sectionHeaderText.text = ticket.meta.first { it.type == TicketMeta.Type.SECTION }.label
            sectionNumberText.text = ticket.meta.first { it.type == TicketMeta.Type.SECTION }.value
            rowHeaderText.text = ticket.meta.first { it.type == TicketMeta.Type.ROW }.label
            rowNumberText.text = ticket.meta.first { it.type == TicketMeta.Type.ROW }.value
            seatHeaderText.text = ticket.meta.first { it.type == TicketMeta.Type.SEAT }.label
            seatNumberText.text = ticket.meta.first { it.type == TicketMeta.Type.SEAT }.value
            adHocInfo.setData(
                ticket = ticket,
                colors = colors,
            )

            partiesClaimedProps = partiesClaimedPropsContainer.data
            // This reads the props assigned on the line above. The cover shows only when both
            // checks pass, so a ticket without a barcode display value is never covered, whatever
            // the props say.
            isBarcodeCovered = hasBarcodeDisplayValue(ticket) && PartiesClaimedProps.shouldShowBarcodeCover(partiesClaimedProps)
        }
    }

    /**
     * Runs after binding exists. Each lambda reads a state property, so later changes in onChanged
     * recompose it without calling setContent again.
     */
    init {
        binding.juvoPartiesClaimedFooter.setContent {
            PartiesClaimedComposables.PartiesClaimedFooter(
                partiesClaimedProps = partiesClaimedProps,
            )
        }

        binding.barcodeCoverContent.setContent {
            BarcodeCoverViewComposables.BarcodeCoverViewComposable(
                isBarcodeCovered = isBarcodeCovered,
            )
        }
    }
}
