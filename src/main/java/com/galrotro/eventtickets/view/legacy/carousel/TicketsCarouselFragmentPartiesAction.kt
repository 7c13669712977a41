/*
 * Puts two ticket-group actions in one Function0 type. The fragment-first constructor builds the
 * sell variant, and the model-first constructor builds the party variant. The private primary
 * constructor keeps classId from being set any other way. The sell path records two analytics
 * events and opens bulk ticket sale for the group. The party path records a host- or
 * guest-specific click and opens the party overview.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.java.tracker.TsmEnumSellUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmSellClick
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import kotlin.text.toLongOrNull

// classId 0 starts selling the ticket group, 1 opens the party overview.
class TicketsCarouselFragmentPartiesAction private constructor(
    private val fragment: TicketsCarouselFragment,
    private val model: TicketsCarouselViewModel.ContentViewModel,
    private val classId: Byte,
) : Function0<Any> {
    /**
     * Argument order alone selects the branch: fragment then model gives 0, and the overload
     * taking model first gives 1.
     */
    constructor(
        fragment: TicketsCarouselFragment,
        model: TicketsCarouselViewModel.ContentViewModel,
    ) : this(fragment, model, 0)

    constructor(
        model: TicketsCarouselViewModel.ContentViewModel,
        fragment: TicketsCarouselFragment,
    ) : this(fragment, model, 1)

    override fun invoke(): Any =
        when (classId) {
            0.toByte() -> {
                val tracker = fragment.analytics
                val click = TsmUserTicketsActionClick(
                    TsmEnumUserTicketsActionActivityType.SELL,
                    TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                )
                click.ticket_group_id = fragment.ticketGroupId
                click.event_id = fragment.eventId.toLongOrNull() ?: -1L
                tracker.track(click)
                // A second, sell-specific event follows the generic SELL click, and both use the
                // same parsed event id, or -1.
                val sellTracker = fragment.analytics
                val sellClick = TsmSellClick()
                sellClick.event_id = fragment.eventId.toLongOrNull() ?: -1L
                sellClick.ui_origin = TsmEnumSellUiOrigin.MY_TICKETS_TICKET
                sellTracker.track(sellClick)
                val presenter = fragment.presenter as TicketsCarouselPresenterImpl
                val ticketGroupId = model.ticketGroup.id
                // Unlike the tracking above, this uses toLong, so a non-numeric parent event id
                // throws NumberFormatException after both clicks have already been tracked, and no
                // navigation happens.
                val eventId = model.parent.eventId.toLong()
                val dayOfEventNavigator = presenter.dayOfEventNavigator
                // The request holds a single TicketGroupMeta for this group, with no ticket ids
                // given.
                val listings = SellAction.CreateListings(listOf(TicketGroupMeta(ticketGroupId = ticketGroupId, ticketIds = null, eventId = eventId)))
                val args = BulkTicketSaleArgs(UiOrigin.EVENT_TICKET, listings)
                (dayOfEventNavigator as DayOfEventNavigatorDelegate).navigate(
                    DayOfEventScreen.Compose.BulkTicketSale(args),
                )
                Unit
            }
            else -> {
                // The as? cast yields null for any status other than Manage. In that case, or when
                // there is no party, the branch tracks nothing and only returns Unit.
                val manage = model.partiesStatus as? PartiesStatus.Manage
                val party = manage?.party
                if (party != null) {
                    // Host status comes from comparing the model's user id to the party host's id:
                    // matching ids give MANAGE_PARTY with HOST, and otherwise VIEW_PARTY with
                    // GUEST.
                    val isHost = model.userId == party.host.id
                    val activityType = if (isHost) {
                        TsmEnumUserTicketsActionActivityType.MANAGE_PARTY
                    } else {
                        TsmEnumUserTicketsActionActivityType.VIEW_PARTY
                    }
                    val userType = if (isHost) {
                        TsmEnumUserTicketsActionUserType.HOST
                    } else {
                        TsmEnumUserTicketsActionUserType.GUEST
                    }
                    val tracker = fragment.analytics
                    // This click carries the party id and user type instead of the ticket group
                    // and event ids used by the other clicks.
                    val click = TsmUserTicketsActionClick(activityType, TsmEnumUserTicketsActionItemType.BUTTON)
                    click.party_id = party.id
                    click.user_type = userType
                    tracker.track(click)
                    val presenter = fragment.presenter as TicketsCarouselPresenterImpl
                    // Navigation uses the party's own event id, not the fragment's.
                    val eventId = party.eventId
                    val partyId = party.id
                    presenter.navigator.navigate(
                        PartiesOverviewNavDestination(PartiesOverviewNavDestination.Args(eventId, partyId)),
                    )
                }
                Unit
            }
        }
}
