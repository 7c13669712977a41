/*
 * Renders a ticket group's party actions as a Compose action bar inside an Epoxy model view. Epoxy
 * sets the props, then afterPropsSet maps the supported action types to click handlers. It also
 * resolves the icon color and stores the result in Compose state. The content block set up in init
 * recomposes whenever that state changes.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarView
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.util.toColorIntOrNull

@ModelView
internal class EventTicketsActionBarView(context: Context) : SgComposeView(context) {

    @set:ModelProp
    public lateinit var colors: Colors

    @set:ModelProp
    public var userId: Long? = null

    @set:ModelProp
    public lateinit var party: PartyResponse

    @set:ModelProp
    public lateinit var ticketGroupActions: List<EventTicketGroup.Action>

    @set:CallbackProp
    public var listener: EventTicketsEpoxyTransformer.Listener? = null

    /**
     * Observable Compose state; while it is null the content draws nothing.
     */
    private var props: TicketsActionBarProps? by mutableStateOf(null)

    init {
        setContent {
            props?.let { props -> TicketsActionBarView(props) }
        }
    }

    @AfterPropsSet
    public fun afterPropsSet() {
        // colors and ticketGroupActions are lateinit and are read here, so they must be set before
        // this runs. Only MANAGE_PARTY and VIEW_PARTY survive; any other type maps to null and is
        // dropped, which can leave an empty action list.
        val actions = ticketGroupActions.mapNotNull { action ->
            when (action.type) {
                EventTicketGroup.Action.Type.MANAGE_PARTY -> {
                    Action.ManageParty {
                        // The handler reads listener, party and userId when clicked, not when
                        // built. A null listener makes the click do nothing, an unset party fails
                        // only at that point, and a null userId gives isHost false.
                        listener?.openPartyOverview(
                            eventId = party.eventId,
                            partyId = party.id,
                            isHost = userId == party.host.id
                        )
                    }
                }
                EventTicketGroup.Action.Type.VIEW_PARTY -> {
                    // Opens the same overview with the same arguments as the manage action; only
                    // the Action type differs.
                    Action.ViewParty {
                        listener?.openPartyOverview(
                            eventId = party.eventId,
                            partyId = party.id,
                            isHost = userId == party.host.id
                        )
                    }
                }
                else -> null
            }
        }

        // fall back to the theme's icon color when the given color can't be parsed
        val iconForegroundColor = colors.iconForeground.toColorIntOrNull() ?: getThemeColorCompat(2130969721)
        // Each bind replaces the whole state value, so the bar recomposes; text color and
        // background stay fixed whatever the colors prop holds.
        props = TicketsActionBarProps(
            actions = actions,
            iconForegroundColor = Color(iconForegroundColor),
            textForegroundColor = DesignSystemTypography.Color.Primary,
            background = TicketsActionBarBackground.LIGHT,
        )
    }
}
