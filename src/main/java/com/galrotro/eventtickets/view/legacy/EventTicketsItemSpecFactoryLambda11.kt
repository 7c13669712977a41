/*
 * Runs one of five click actions for the event tickets screen, chosen by kind. Each branch reads
 * the factory's listener when it is invoked and does nothing if it is null; otherwise it reaches
 * the fragment through the listener, and through the fragment it reaches the presenter and
 * analytics. Reload pushes a loading state into the presenter's relays and replays the last
 * trigger. The prompt branch records a dismiss event and then a show event. The three party
 * branches each track a ticket action first and then may navigate, based on the presenter's
 * current view model.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow

class EventTicketsItemSpecFactoryLambda11(
    val factory: EventTicketsItemSpecFactory,
    // 0: reload, 1: prompt dismissed, 2: invite to party, 3: leave party, else: manage party
    val kind: Byte
) : () -> Unit {

    /**
     * Any kind outside 0 to 3 falls into the manage party branch, so kind 7, for example, behaves
     * exactly like kind 4.
     */
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val presenter = fragment.presenter as EventTicketsPresenterImpl
                    // The same loading value goes to both the ticket relay and the widget relay
                    // before the trigger is sent again, so subscribers see loading before any new
                    // data arrives.
                    val loading = DayOfEventData.Loading
                    presenter.eventTicketData.accept(loading)
                    presenter.eventWidgetData.accept(loading)
                    // Accepting the relay's current value again replays it to subscribers. If no
                    // trigger has been set yet, only the loading state is pushed.
                    val triggerRelay = presenter.triggerRelay
                    val trigger = triggerRelay.value
                    if (trigger != null) {
                        triggerRelay.accept(trigger)
                    }
                }
            }
            1 -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val tracker = fragment.analytics
                    // Both events use the same prompt type and UI origin. They differ only in
                    // style: modal for the dismiss and banner for the show.
                    val type = TsmEnumUserPromptPromptType.NFL_LIST_ON_SG
                    val dismiss = TsmUserPromptDismiss(type)
                    val origin = TsmEnumUserPromptUiOrigin.EVENT_TICKETS
                    dismiss.ui_origin = origin
                    dismiss.prompt_style_type = PromptStyleType.MODAL.value
                    tracker.track(dismiss)
                    // The show event is tracked after the dismiss, so the two reach the tracker in
                    // that order.
                    val showTracker = fragment.analytics
                    val show = TsmUserPromptShow(type)
                    show.ui_origin = origin
                    show.prompt_style_type = PromptStyleType.BANNER.value
                    showTracker.track(show)
                }
            }
            2 -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val onUserTicketsActionClickAction = fragment.onUserTicketsActionClickAction
                    val legacyEventId = fragment.legacyEventId
                    val context = fragment.context
                    // The label is null when the fragment has no context, for example while it is
                    // detached. The invite is still tracked, with a null display value.
                    val label = context?.getString(R.string.sg_parties_share)
                    onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                        activityType = TsmEnumUserTicketsActionActivityType.INVITE,
                        itemType = TsmEnumUserTicketsActionItemType.BUTTON,
                        uiOrigin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                        userType = TsmEnumUserTicketsActionUserType.HOST,
                        eventId = legacyEventId,
                        displayValue = label
                    )
                    // An event id is found only when a view model exists and its ticket data is
                    // loaded content with a response. In any other state the invite is tracked,
                    // but no navigation follows.
                    val presenter = fragment.presenter as EventTicketsPresenterImpl
                    val model = presenter.viewModelRelay.value as EventTicketsViewModel?
                    val eventTicketsData = model?.eventTicketsData
                    val content = eventTicketsData as? DayOfEventData.Content
                    val eventId = (content?.response as EventTicketsResponse?)?.eventId
                    if (eventId != null) {
                        // The response's event id is parsed with EventId.fromString before the
                        // presenter navigates to party creation.
                        presenter.navigateToPartyCreation(EventId.fromString(eventId))
                    }
                }
            }
            3 -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val onUserTicketsActionClickAction = fragment.onUserTicketsActionClickAction
                    val legacyEventId = fragment.legacyEventId
                    val context = fragment.context
                    val label = context?.getString(R.string.sg_parties_leave)
                    onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                        activityType = TsmEnumUserTicketsActionActivityType.LEAVE,
                        itemType = TsmEnumUserTicketsActionItemType.BUTTON,
                        uiOrigin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                        userType = TsmEnumUserTicketsActionUserType.GUEST,
                        eventId = legacyEventId,
                        displayValue = label
                    )
                    val presenter = fragment.presenter as EventTicketsPresenterImpl
                    val model = presenter.viewModelRelay.value as EventTicketsViewModel?
                    val partiesStatus = model?.partiesStatus
                    val userId = model?.userId
                    // Navigation needs both a managed party and a known user id. If either is
                    // missing, only the leave action is tracked.
                    if (partiesStatus is PartiesStatus.Manage && userId != null) {
                        // Only guests leave; the host is not sent to the overview from here.
                        if (userId != partiesStatus.party.host.id) {
                            val eventId = partiesStatus.party.eventId
                            val id = partiesStatus.party.id
                            // The third argument is true here and false in the manage branch. That
                            // flag is the only difference between the two overview destinations
                            // built in this class.
                            presenter.navigator.navigate(
                                PartiesOverviewNavDestination(PartiesOverviewNavDestination.Args(eventId, id, true))
                            )
                        }
                    }
                }
            }
            else -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val onUserTicketsActionClickAction = fragment.onUserTicketsActionClickAction
                    val legacyEventId = fragment.legacyEventId
                    // Unlike the invite and leave actions, this one is tracked without a display
                    // value.
                    onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                        activityType = TsmEnumUserTicketsActionActivityType.MANAGE_PARTY,
                        itemType = TsmEnumUserTicketsActionItemType.BUTTON,
                        uiOrigin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                        userType = TsmEnumUserTicketsActionUserType.HOST,
                        eventId = legacyEventId
                    )
                    val presenter = fragment.presenter as EventTicketsPresenterImpl
                    val model = presenter.viewModelRelay.value as EventTicketsViewModel?
                    val partiesStatus = model?.partiesStatus
                    // No user id check is made here, so any managed party opens the overview
                    // whether or not the current user is its host.
                    if (partiesStatus is PartiesStatus.Manage) {
                        val eventId = partiesStatus.party.eventId
                        val id = partiesStatus.party.id
                        presenter.navigator.navigate(
                            PartiesOverviewNavDestination(PartiesOverviewNavDestination.Args(eventId, id, false))
                        )
                    }
                }
            }
        }
    }
}
