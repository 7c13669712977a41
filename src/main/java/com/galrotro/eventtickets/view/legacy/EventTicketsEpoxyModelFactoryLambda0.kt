/*
 * Runs one of five event tickets screen actions chosen at construction: reloading the presenter,
 * logging a prompt swap, or handling the parties invite, leave and manage clicks. Each branch
 * reads factory.listener and its fragment when invoked, not when built, and does nothing while
 * either is null. The click branches first report a user tickets action through the fragment and
 * only then call the matching presenter method.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.eventtickets.R
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow

// classId picks which of the factory's listener callbacks this instance runs.
internal class EventTicketsEpoxyModelFactoryLambda0(
    private val factory: EventTicketsEpoxyModelFactory,
    private val classId: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> factory.listener?.fragment?.presenter?.reload()
            // Branch 1 logs the modal prompt as dismissed and then the same prompt type as shown
            // in banner style. Both events carry the event tickets origin, and the dismiss event
            // is sent first.
            1 -> factory.listener?.fragment?.let { fragment ->
                fragment.analytics.track(
                    TsmUserPromptDismiss(TsmEnumUserPromptPromptType.NFL_LIST_ON_SG)
                        .withUiOrigin(TsmEnumUserPromptUiOrigin.EVENT_TICKETS)
                        .withPromptStyleType(PromptStyleType.MODAL.value),
                )
                fragment.analytics.track(
                    TsmUserPromptShow(TsmEnumUserPromptPromptType.NFL_LIST_ON_SG)
                        .withUiOrigin(TsmEnumUserPromptUiOrigin.EVENT_TICKETS)
                        .withPromptStyleType(PromptStyleType.BANNER.value)
                )
            }

            // Branch 2 reports an invite by the host, labelled with the share button text, before
            // the presenter handles the share. The label is null when the fragment has no context,
            // because getString is only reached through context?.
            2 -> factory.listener?.fragment?.let { fragment ->
                fragment.onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                    _activity_type = TsmEnumUserTicketsActionActivityType.INVITE,
                    _item_type = TsmEnumUserTicketsActionItemType.BUTTON,
                    _ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                    _user_type = TsmEnumUserTicketsActionUserType.HOST,
                    event_id = fragment.legacyEventId,
                    label = fragment.context?.getString(R.string.event_tickets_parties_empty_state_row_share_button),
                )
                fragment.presenter.onPartiesShareClick()
            }

            // Branch 3 mirrors branch 2 for a guest leaving, with the leave button text as its
            // label, and then hands off to onPartiesLeaveClick.
            3 -> factory.listener?.fragment?.let { fragment ->
                fragment.onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                    _activity_type = TsmEnumUserTicketsActionActivityType.LEAVE,
                    _item_type = TsmEnumUserTicketsActionItemType.BUTTON,
                    _ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                    _user_type = TsmEnumUserTicketsActionUserType.GUEST,
                    event_id = fragment.legacyEventId,
                    label = fragment.context?.getString(R.string.event_tickets_parties_empty_state_row_leave_button),
                )
                fragment.presenter.onPartiesLeaveClick()
            }

            else -> factory.listener?.fragment?.let { fragment ->
                fragment.onUserTicketsActionClickAction.onUserTicketsActionClickAction(
                    _activity_type = TsmEnumUserTicketsActionActivityType.MANAGE_PARTY,
                    _item_type = TsmEnumUserTicketsActionItemType.BUTTON,
                    _ui_origin = TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS,
                    _user_type = TsmEnumUserTicketsActionUserType.HOST,
                    event_id = fragment.legacyEventId,
                )
                // Any classId other than 0 to 3 ends up here: a host manage party click is
                // reported without a label before the presenter handles the widget tap.
                fragment.presenter.onPartiesWidgetClick()
            }
        }
    }
}
