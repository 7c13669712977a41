/*
 * Renders one event ticket as a square card, as an Epoxy model view. It holds a one-column inner
 * list of the supplied Epoxy models, the ticket barcode view, a banner, ad hoc info, and two
 * Compose areas: a parties-claimed footer and a barcode cover message. Epoxy fills the prop
 * setters, then onChanged pushes those values into the child views and sets the click listeners.
 * The two Compose areas read snapshot state fields, so writing those fields recomposes them
 * without rebinding the views.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.eventtickets.BuildConfig
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsSquareTicketViewBinding
import com.galrotro.android.dayofevent.eventtickets.getViewInjector
import com.galrotro.android.dayofevent.ui.view.hasBarcodeDisplayValue
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Epoxy gives the generated model's view match_parent width and wrap_content height.
 */
@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class EventTicketsBarcodeSquareView(
    context: Context,
) : EventTicketsCard(context, null, 0) {

    /**
     * These models fill the inner list; onChanged hands them to epoxyController on every bind.
     */
    @set:ModelProp
    lateinit var data: List<EpoxyModel<*>>

    @set:ModelProp
    override lateinit var ticket: EventTicket

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @set:ModelProp
    override lateinit var displayMode: EventTicketGroup.DisplayMode

    @set:ModelProp
    override lateinit var colors: Colors

    @set:ModelProp
    override var isOnlyItem: Boolean by CarouselCardView.RequestLayoutOnSetDelegate(false)

    /**
     * The callbacks are invoked with ?., so a null listener makes that click do nothing.
     */
    @set:CallbackProp
    var ticketCardClickListener: ((EventTicket, EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var ticketIconClickListener: ((EventTicket, EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var onClickInfo: ((EventTicketGroup) -> Unit)? = null

    @set:ModelProp
    lateinit var partiesClaimedPropsContainer: PartiesClaimedPropsContainer

    /**
     * This is never changed here, so the base onChanged always passes false to the barcode view.
     */
    override var brightnessModeEnabled = false

    /**
     * The parties footer composition reads this snapshot state, so each assignment in onChanged
     * recomposes the footer.
     */
    var partiesClaimedProps: PartiesClaimedProps? by mutableStateOf(null)

    /**
     * The cover message composition reads this, and only setBarcodeCovered writes it.
     */
    private val isBarcodeCoveredState = mutableStateOf(false)

    val epoxyController = NoDuplicateSimpleEpoxyController()

    /**
     * The view inflates with this card as parent at construction, so every child exists before
     * init runs.
     */
    private val binding = SgeTicketsEventTicketsSquareTicketViewBinding.inflate(layoutInflater, this)

    /**
     * The base class fills this view in its onChanged.
     */
    override val eventTicketMsvView: EventTicketMsv
        get() = binding.eventTicketMsv

    init {
        binding.epoxyRecyclerView.apply {
            // Nested scrolling is off, so the inner list does not cooperate with scrolling
            // parents.
            ViewCompat.setNestedScrollingEnabled(this, false)

            // With a span count of 1, each model takes a full row.
            layoutManager = GridLayoutManager(context, 1)

            // Spacing is converted from dp, so it scales with screen density.
            addItemDecoration(
                PaddingOnInsideViewsDecoration(
                    verticalPadding = 2.dpToPx(context),
                    horizontalPadding = 28.dpToPx(context)
                )
            )

            adapter = epoxyController.adapter
        }

        // The barcode view is never measured smaller than the recommended barcode rect.
        val barcodeRect = BarcodeUtil.getRecommendedBarcodeRect(context)

        binding.eventTicketMsv.minimumWidth = barcodeRect.width()
        binding.eventTicketMsv.minimumHeight = barcodeRect.height()

        // Injection is skipped when the view is rendered in the IDE layout editor.
        if (isInEditMode.not()) {
            context.getViewInjector().inject()
        }

        // Transitions treat the whole card as a single unit.
        ViewGroupCompat.setTransitionGroup(this, true)

        // Without clickable, the card's own click listeners would not fire and the ripple
        // foreground would not react.
        setClickable(true)
        setFocusable(true)

        foreground = DrawableUtil.getDefaultRipple(context, rounded = false)

        // The lambda reads partiesClaimedProps, so the footer follows that state.
        binding.partiesPlaceholder.setContent(null, null) {
            PartiesClaimedComposables.PartiesClaimedFooter(
                data = partiesClaimedProps
            )
        }

        binding.messagePlaceholder.setContent(null, null) {
            BarcodeCoverViewComposables.BarcodeCoverViewComposable(
                isBarcodeCovered = isBarcodeCoveredState.value
            )
        }
    }

    /**
     * This reads every lateinit prop, so all of them must be set first. super runs first and fills
     * the barcode view from ticket, displayMode and colors.
     */
    override fun onChanged() {
        super.onChanged()

        epoxyController.setModels(data)

        // The banner is copied with isVisible set to false; a null banner stays null.
        val newBanner = ticket.banner?.copy(isVisible = false)

        binding.ticketBanner.setData(newBanner)

        // The listener gets the ticket that the barcode view passes back, plus this card's group.
        binding.eventTicketMsv.setClickListener {
            ticketIconClickListener?.invoke(it, ticketGroup)
        }

        val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()

        // moreInfo is shown and clickable only when hasAdditionalNotes is true.
        binding.moreInfo.apply {
            isVisible = hasAdditionalNotes
            isClickable = hasAdditionalNotes

            if (hasAdditionalNotes) {
                setOnClickListener {
                    onClickInfo?.invoke(ticketGroup)
                }
            }
        }

        setOnClickListener {
            ticketCardClickListener?.invoke(ticket, ticketGroup)
        }

        // A long click is always consumed. In debug builds it also shows the group id, the ticket
        // id and the first barcode value, which reads "null" when there are no barcodes.
        setOnLongClickListener {
            if (BuildConfig.DEBUG) {
                Toast.makeText(
                    context,
                    """
                    ${ticketGroup.publicId}
                    ${ticket.publicId}
                    ${ticket.barcodes.firstOrNull()?.value}
                    """.trimIndent(),
                    Toast.LENGTH_LONG
                ).show()
            }

            return@setOnLongClickListener true
        }

        binding.adHocInfo.setData(
            ticket = ticket,
            colors = colors,
        )

        // This copies the container's data on each bind and drives both the footer and the cover
        // decision below.
        partiesClaimedProps = partiesClaimedPropsContainer.data

        // The cover appears only if both checks pass. For example, a ticket with no barcode
        // display value is never covered, whatever the props say.
        setBarcodeCovered(
            isBarcodeCovered = ticket.hasBarcodeDisplayValue() && PartiesClaimedProps.shouldShowBarcodeCover(partiesClaimedProps)
        )
    }

    /**
     * This is public, so the cover can be toggled without a full rebind; the write recomposes the
     * message area.
     */
    fun setBarcodeCovered(isBarcodeCovered: Boolean) {
        isBarcodeCoveredState.value = isBarcodeCovered
    }
}
