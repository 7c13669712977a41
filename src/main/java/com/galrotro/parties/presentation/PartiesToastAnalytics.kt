/*
 * Reports three parties-toast events to an ActionTracker: show, dismiss and a click on the close
 * icon. Each method builds one tracker event, copies in the display value and the nullable party
 * id, maps the local PartiesToastUiOrigin onto the matching tracker enum and tracks the event
 * once. The click method maps the ui origin with its own inline when, while show and dismiss use
 * the companion extension toToastTsmEnum. A new PartiesToastUiOrigin value therefore has to be
 * added to both exhaustive whens, or the code will not compile.
 */
package com.galrotro.parties.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionToastType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmEnumToastUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTicketsToastToastType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import com.galrotro.java.tracker.TsmUserTicketsToastDismiss
import com.galrotro.java.tracker.TsmUserTicketsToastShow

@Suppress("MaxLineLength")
class PartiesToastAnalytics(
    private val analytics: ActionTracker
) {
    /**
     * Records the close-icon click as activity DISMISS on item ICON_X. The ui origin, display
     * value, party id and PARTIES toast type are all set after construction.
     */
    fun trackToastClickDismiss(uiOrigin: PartiesToastUiOrigin, displayValue: String, party_id: Long?) {
        analytics.track(
            TsmUserTicketsActionClick(
                TsmEnumUserTicketsActionActivityType.DISMISS,
                TsmEnumUserTicketsActionItemType.ICON_X
            ).apply {
                display_value = displayValue
                // The this. prefix is needed because the parameter party_id shadows the event
                // property of the same name. Without it, the line would assign to the read-only
                // parameter and would not compile.
                this.party_id = party_id
                ui_origin = when (uiOrigin) {
                    PartiesToastUiOrigin.EVENT_TICKETS -> TsmEnumUserTicketsActionUiOrigin.EVENT_TICKETS
                    PartiesToastUiOrigin.MY_TICKETS -> TsmEnumUserTicketsActionUiOrigin.MY_TICKETS
                    PartiesToastUiOrigin.PARTIES_HOST_OVERVIEW -> TsmEnumUserTicketsActionUiOrigin.PARTIES_HOST_OVERVIEW
                    PartiesToastUiOrigin.PARTIES_GUEST_OVERVIEW -> TsmEnumUserTicketsActionUiOrigin.PARTIES_GUEST_OVERVIEW
                    PartiesToastUiOrigin.REMOVE_CONFIRM -> TsmEnumUserTicketsActionUiOrigin.REMOVE_CONFIRM
                }
                toast_type = TsmEnumUserTicketsActionToastType.PARTIES
            }
        )
    }

    /**
     * Unlike the click event, this event takes the origin, toast type and display value through
     * its constructor, and only party_id is set afterwards.
     */
    fun trackToastDismiss(uiOrigin: PartiesToastUiOrigin, displayValue: String, party_id: Long?) {
        analytics.track(
            TsmUserTicketsToastDismiss(uiOrigin.toToastTsmEnum(), TsmEnumUserTicketsToastToastType.PARTIES, displayValue).apply {
                this.party_id = party_id
            }
        )
    }

    /**
     * Mirrors trackToastDismiss with a show event. For example, MY_TICKETS becomes
     * TsmEnumToastUiOrigin.MY_TICKETS.
     */
    fun trackToastShow(uiOrigin: PartiesToastUiOrigin, displayValue: String, party_id: Long?) {
        analytics.track(
            TsmUserTicketsToastShow(uiOrigin.toToastTsmEnum(), TsmEnumUserTicketsToastToastType.PARTIES, displayValue).apply {
                this.party_id = party_id
            }
        )
    }

    companion object {
        @JvmStatic
        fun PartiesToastUiOrigin.toToastTsmEnum() = when (this) {
            PartiesToastUiOrigin.EVENT_TICKETS -> TsmEnumToastUiOrigin.EVENT_TICKETS
            PartiesToastUiOrigin.MY_TICKETS -> TsmEnumToastUiOrigin.MY_TICKETS
            PartiesToastUiOrigin.PARTIES_HOST_OVERVIEW -> TsmEnumToastUiOrigin.PARTIES_HOST_OVERVIEW
            PartiesToastUiOrigin.PARTIES_GUEST_OVERVIEW -> TsmEnumToastUiOrigin.PARTIES_GUEST_OVERVIEW
            PartiesToastUiOrigin.REMOVE_CONFIRM -> TsmEnumToastUiOrigin.REMOVE_CONFIRM
        }
    }

    /**
     * Each value has a same-named entry in both tracker ui-origin enums (action and toast).
     */
    enum class PartiesToastUiOrigin {
        EVENT_TICKETS,
        MY_TICKETS,
        PARTIES_HOST_OVERVIEW,
        PARTIES_GUEST_OVERVIEW,
        REMOVE_CONFIRM
    }
}
