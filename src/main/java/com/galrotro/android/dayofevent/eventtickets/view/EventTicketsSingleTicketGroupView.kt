/*
 * Shows one ticket group as a horizontally paged, snapping list of ticket models with a page
 * indicator, optional decorations and a Compose action bar underneath. Epoxy sets the model props,
 * then calls onChanged, which pushes the models into the inner controller, clamps the current
 * page, chooses which decorations to attach and rebuilds the action bar props. The scroll listener
 * and onChanged share idx: scrolling writes the snapped position, and the Send action reads it
 * when clicked. Each action in ticketGroupActions becomes a bar button that routes to one of the
 * callback props.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsTicketGroupViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarView
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.recyclerview.widget.TicketBannerSpaceItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.util.toColorIntOrNull
import kotlin.math.min

/**
 * Epoxy gives this view wrap-content width and match-parent height, so each group sizes itself to
 * its tickets.
 */
@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT
)
/**
 * Used only as an Epoxy model view: every lateinit prop must be set before onChanged runs or
 * before the first scroll event.
 */
class EventTicketsSingleTicketGroupView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    /**
     * Inflating with this as the parent attaches the ticket list, indicator and action bar
     * directly to this layout.
     */
    private val binding = SgeTicketsEventTicketsTicketGroupViewBinding.inflate(layoutInflater(), this)

    private val epoxyController = NoDuplicateSimpleEpoxyController()
    private val snapHelper = PagerSnapHelper()

    init {
        binding.ticketsRecycler.also {
            // Turning off nested scrolling keeps horizontal paging from feeding scroll deltas into
            // an enclosing scrolling parent.
            ViewCompat.setNestedScrollingEnabled(it, false)
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = epoxyController.adapter
            snapHelper.attachToRecyclerView(it)
            // The page reported by this listener goes straight to the numeric indicator, which
            // onChanged shows only for groups of more than 9.
            it.addOnScrollListener(EventTicketsPageIndicator { page ->
                binding.pageIndicator.setCurrentPage(page)
            })
            it.addItemDecoration(HorizontalPagingItemDecoration())
            // Kept outside the listener so it persists across scroll callbacks; -1 ensures the
            // first settled position always counts as a change.
            var lastSnapPosition = -1
            // Reports a ticket as shown whenever the snapped page changes.
            it.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager
                        val snapView = snapHelper.findSnapView(layoutManager)
                        // With no snap view, for example while the list is empty, the position
                        // falls back to 0.
                        idx = if (snapView != null) layoutManager?.getPosition(snapView) ?: 0 else 0
                        if (idx != lastSnapPosition) {
                            // getOrNull skips reporting when the snapped position is past the end
                            // of ticketGroup.tickets, which can differ in size from the Epoxy
                            // model list.
                            ticketGroup.tickets.getOrNull(idx)?.also { ticket ->
                                onTicketShown?.invoke(ticketGroup, ticket)
                            }
                        }
                        // Updating on every scroll callback means a ticket is reported once per
                        // page change rather than once per pixel scrolled.
                        lastSnapPosition = idx
                    }
                }
            )
        }

        // Makes activity and fragment transitions move this group as a single unit instead of
        // animating its children separately.
        ViewGroupCompat.setTransitionGroup(this, true)
    }

    private val circleItemDecoration = CirclePagerIndicatorDecoration(
        ContextCompat.getColor(context, R.color.x_tickets_page_indicator_circle)
    )

    private var ticketBannerSpaceItemDecoration = TicketBannerSpaceItemDecoration(
        dpToPx(36, context),
        listOf()
    )

    /**
     * Index of the snapped ticket, written by the scroll listener and passed to onClickSend.
     */
    private var idx = 0

    /**
     * Compose state, so each new assignment in onChanged recomposes the action bar.
     */
    private var actionBarProps by mutableStateOf<TicketsActionBarProps?>(null)

    @set:ModelProp
    lateinit var tickets: List<EpoxyModel<*>>

    @set:ModelProp
    lateinit var eventTicketsResponse: EventTicketsResponse

    @set:ModelProp
    lateinit var ticketGroup: EventTicketGroup

    @set:ModelProp
    lateinit var ticketGroupActions: List<EventTicketGroup.Action>

    @set:ModelProp
    lateinit var partiesStatus: PartiesStatus

    @set:ModelProp
    lateinit var ownershipText: String

    @set:ModelProp
    var groupHasTicketLevelBanners: Boolean = false

    @set:ModelProp
    lateinit var colors: Colors

    @set:ModelProp
    lateinit var viewTheme: ViewTheme

    @set:CallbackProp
    var onClickInfo: ((EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    var onClickSend: ((EventTicketGroup, Int, Boolean) -> Unit)? = null

    @set:CallbackProp
    var onClickSell: ((EventTicketsResponse, EventTicketGroup, Boolean) -> Unit)? = null

    @set:CallbackProp
    var onClickAvailableOffline: (() -> Unit)? = null

    @set:CallbackProp
    var onClickManageParty: ((PartyResponse) -> Unit)? = null

    @set:CallbackProp
    var onTicketShown: ((EventTicketGroup, EventTicket) -> Unit)? = null

    @AfterPropsSet
    fun onChanged() {
        epoxyController.setModels(tickets)
        // Keeps the page inside a list that shrank: idx 4 with 3 tickets becomes 2. An empty list
        // gives -1, and the indicator then receives page 0.
        idx = min(idx, tickets.size - 1)
        binding.apply {

            pageIndicator.also {
                it.setTotalPages(tickets.size)
                it.isVisible = tickets.size > 9
                // The indicator counts from 1, while idx counts from 0.
                it.setCurrentPage(idx + 1)
            }

            // Circle indicators are only drawn for groups of 2 to 9 tickets.
            val addCircle = 2 <= tickets.size && tickets.size < 10
            // Adds the circle decoration only if no CirclePagerIndicatorDecoration is attached
            // yet, because repeated onChanged calls would otherwise stack copies. With 5 tickets
            // and one already attached, neither branch runs.
            if (addCircle && (0 until ticketsRecycler.itemDecorationCount).asSequence()
                    .map(ticketsRecycler::getItemDecorationAt)
                    .filterIsInstance<CirclePagerIndicatorDecoration>()
                    .firstOrNull() == null
            ) {
                ticketsRecycler.addItemDecoration(circleItemDecoration)
            } else if (!(2 <= tickets.size && tickets.size < 10)) {
                ticketsRecycler.removeItemDecoration(circleItemDecoration)
            }

            // The banner decoration takes a ticket list in its constructor, so it is rebuilt on
            // each update with the current group's tickets. The old instance is removed first so
            // that only one is attached.
            if (groupHasTicketLevelBanners) {
                val foundDecoration =
                    (0 until ticketsRecycler.itemDecorationCount).asSequence()
                        .map(ticketsRecycler::getItemDecorationAt)
                        .filterIsInstance<TicketBannerSpaceItemDecoration>()
                        .firstOrNull()
                if (foundDecoration != null) {
                    ticketsRecycler.removeItemDecoration(ticketBannerSpaceItemDecoration)
                }
                val eventTicketGroupTickets = ticketGroup.tickets
                ticketBannerSpaceItemDecoration =
                    TicketBannerSpaceItemDecoration(dpToPx(36, context), eventTicketGroupTickets)
                ticketsRecycler.addItemDecoration(ticketBannerSpaceItemDecoration)
            } else {
                ticketsRecycler.removeItemDecoration(ticketBannerSpaceItemDecoration)
            }

            // Despite its name, this local holds the group's actions, not a color.
            val color = ticketGroupActions

            // Uses the group's icon foreground color when it parses, otherwise the light brand
            // primary color from the theme.
            val tileColor = (colors.iconForeground.toColorIntOrNull()
                ?: viewSellSendBar.getThemeColorCompat(R.attr.x_brand_primary_light))

            actionBarProps = TicketsActionBarProps(
                actions = color.mapNotNull {
                    when (it.type) {
                        EventTicketGroup.Action.Type.SEND -> Action.Send {
                            // idx is read when the button is clicked, so the send targets the page
                            // showing at that moment. The flag is true only while a party is being
                            // created.
                            onClickSend?.invoke(
                                ticketGroup,
                                idx,
                                partiesStatus is PartiesStatus.Creation
                            )
                        }

                        EventTicketGroup.Action.Type.SELL -> Action.Sell {
                            onClickSell?.invoke(
                                eventTicketsResponse,
                                ticketGroup,
                                partiesStatus is PartiesStatus.Manage
                            )
                        }

                        // Only a Manage status carries a party here; in any other status the click
                        // does nothing.
                        EventTicketGroup.Action.Type.MANAGE_PARTY -> Action.ManageParty {
                            (partiesStatus as? PartiesStatus.Manage)?.party?.let {
                                onClickManageParty?.invoke(it)
                            }
                        }

                        // View Party uses the same manage callback and the same Manage-only guard
                        // as Manage Party.
                        EventTicketGroup.Action.Type.VIEW_PARTY -> Action.ViewParty {
                            (partiesStatus as? PartiesStatus.Manage)?.party?.let {
                                onClickManageParty?.invoke(it)
                            }
                        }

                        // Actions with no type map to null and are dropped by mapNotNull.
                        null -> null
                    }
                },
                color = Color(tileColor),
                textColor = DesignSystemTypography.Color.Primary,
                background = TicketsActionBarBackground.LIGHT
            )
            // Inside apply, ownershipText would resolve to the binding's text view, so the
            // qualified this reads the prop. The view is hidden when the text is empty.
            setTextOrGoneIfEmpty(ownershipText, this@EventTicketsSingleTicketGroupView.ownershipText)
        }
    }

    init {
        // Placed after actionBarProps in declaration order, so its state delegate already exists
        // when the content lambda is set. The bar recomposes whenever onChanged assigns new props.
        binding.viewSellSendBar.setContent {
            TicketsActionBarView(actionBarProps)
        }
    }
}
