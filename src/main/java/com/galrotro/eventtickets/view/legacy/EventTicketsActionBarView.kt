/*
 * Renders a Compose tickets action bar inside a view whose inputs are set through Epoxy model and
 * callback setters. Once colors, party, ticket group actions, user id and listener are set,
 * afterPropsSet builds TicketsActionBarProps and stores them in Compose state, which recomposes
 * the content installed in init. Manage-party and view-party actions both open the party overview
 * through the listener, and every other action type is dropped.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBar
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.collections.immutable.toPersistentList

@ModelView
class EventTicketsActionBarView @JvmOverloads constructor(
    context: Context,
) : SgComposeView(context, null, 0) {

    @set:ModelProp
    lateinit var colors: Colors

    @set:CallbackProp
    var listener: EventTicketsEpoxyTransformer.Listener? = null

    @set:ModelProp
    lateinit var party: PartyResponse

    @set:ModelProp
    lateinit var ticketGroupActions: List<EventTicketGroup.Action>

    @set:ModelProp
    var userId: Long? = null

    /**
     * Held in Compose state so that assigning new props in afterPropsSet recomposes the content;
     * while it is null, nothing is rendered.
     */
    private var props: TicketsActionBarProps? by mutableStateOf(null)

    init {
        setContent(null) {
            props?.let { TicketsActionBar(it) }
        }
    }

    private fun navigateToPartyOverview() {
        // The third argument is true only when a user id is present and equals the party host's
        // id; for example, userId 7 with host 7 gives true, while a null userId gives false.
        listener?.openPartyOverview(party.eventId, party.id, userId != null && userId == party.host.id)
    }

    /**
     * Reads the lateinit colors and ticketGroupActions, so it must run only after both are set or
     * it throws UninitializedPropertyAccessException.
     */
    fun afterPropsSet() {
        val actions = ticketGroupActions.mapNotNull { action ->
            when (action.type) {
                EventTicketGroup.Action.Type.MANAGE_PARTY -> Action.ManageParty {
                    navigateToPartyOverview()
                }
                EventTicketGroup.Action.Type.VIEW_PARTY -> Action.ViewParty {
                    navigateToPartyOverview()
                }
                else -> null
            }
        }.toPersistentList()

        // Fall back to a theme color attribute when no icon color is provided
        val colorInt = colors.iconForeground.toColorIntOrNull()
            ?: getThemeColorCompat(2130969686)

        props = TicketsActionBarProps(
            actions,
            Color(colorInt),
            TicketsActionBarBackground.LIGHT,
        )
    }
}
