/*
 * Renders one ticket group as a Compose view inside an Epoxy model view. Epoxy sets the data and
 * callback properties, and `onChanged` turns them into one immutable
 * `EventTicketsSingleTicketGroupViewProps`. That object is stored in Compose state, which the
 * `setContent` lambda reads, so every assignment redraws the view. Each action bar button runs a
 * click lambda that reads the view's fields when it is tapped. `pageNum` flows the other way: the
 * composable reports the current page, and the send action passes it on. All `lateinit` properties
 * must be set before `onChanged` runs.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.view.compose.EventTicketsSingleTicketGroupComposables
import com.galrotro.eventtickets.view.compose.EventTicketsSingleTicketGroupTicket
import com.galrotro.eventtickets.view.compose.EventTicketsSingleTicketGroupViewProps
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.collections.immutable.toImmutableList

@ModelView
public class EventTicketsSingleTicketGroupView constructor(
    context: Context,
) : SgComposeView(context, null, 0) {

    @set:ModelProp
    public lateinit var tickets: List<EventTicketsSingleTicketGroupTicket>

    @set:ModelProp
    public lateinit var ticketGroup: EventTicketGroup

    @set:ModelProp
    public var groupHasTicketLevelBanners: Boolean = false

    @set:ModelProp
    public lateinit var colors: Colors

    @set:ModelProp
    public lateinit var eventTicketsResponse: EventTicketsResponse

    @set:ModelProp
    public lateinit var ticketGroupActions: List<EventTicketAction>

    @set:ModelProp
    public var ownershipText: String? = null

    @set:ModelProp
    public lateinit var partiesStatus: PartiesStatus

    @set:CallbackProp
    public var onClickSend: ((EventTicketGroup, Int, Boolean) -> Unit)? = null

    @set:CallbackProp
    public var onClickSell: ((EventTicketsResponse, EventTicketGroup, Boolean) -> Unit)? = null

    @set:CallbackProp
    public var onClickManageParty: ((PartyResponse) -> Unit)? = null

    @set:CallbackProp
    public var onTicketShown: ((EventTicketGroup, EventTicket) -> Unit)? = null

    @set:CallbackProp
    public var onClickInfo: ((EventTicketGroup) -> Unit)? = null

    @set:CallbackProp
    public var onClickAvailableOffline: (() -> Unit)? = null

    /**
     * Stays null until the first `onChanged`, and nothing is drawn while it is null. Because it is
     * `mutableStateOf`, each new props object triggers recomposition.
     */
    private var props: EventTicketsSingleTicketGroupViewProps? by mutableStateOf(null)

    /**
     * Written only by `onPageNumChanged` from the composable. The send lambda reads it at click
     * time, so it reports the page showing when tapped, not the page when `onChanged` ran.
     */
    private var pageNum by mutableIntStateOf(0)

    init {
        // Content is set once here. Later updates reach the screen only by replacing `props`, not
        // by calling `setContent` again.
        setContent {
            props?.run {
                EventTicketsSingleTicketGroupComposables.EventTicketsSingleTicketGroupView(
                    props = this
                )
            }
        }
    }

    /**
     * Reading `colors`, `tickets`, `ticketGroupActions` and the other `lateinit` fields throws if
     * any of them is unset. Each call builds a new props object, even when the data is the same.
     */
    public fun onChanged() {
        // Falls back to a theme color attribute when no icon color is provided
        val themeTintTicketBackgroundColor = colors.iconForeground.toColorIntOrNull()
            ?: getThemeColorCompat(2130969715)

        // The click lambdas capture `this` rather than copies of the fields, so a callback or data
        // set after this call is still used when the button is tapped.
        props = EventTicketsSingleTicketGroupViewProps(
            ticketsList = tickets.toImmutableList(),
            actionBarProps = TicketsActionBarProps(
                actions = this.ticketGroupActions.mapNotNull { action ->
                    when (action.type) {
                        // `mapNotNull` drops actions with no type, so the bar shows only the
                        // recognised actions, in the order they arrive.
                        null -> null
                        // The third argument is true only when `partiesStatus` is
                        // `PartiesStatus.Creation`, so every other status sends false.
                        EventTicketAction.Type.SEND ->
                            Action.Send(
                                onClick = {
                                    this.onClickSend?.invoke(
                                        this.ticketGroup,
                                        pageNum,
                                        this.partiesStatus is PartiesStatus.Creation
                                    )
                                }
                            )
                        // Unlike send, the flag here is true only for `PartiesStatus.Manage`.
                        EventTicketAction.Type.SELL ->
                            Action.Sell(
                                onClick = {
                                    this.onClickSell?.invoke(
                                        this.eventTicketsResponse,
                                        this.ticketGroup,
                                        this.partiesStatus is PartiesStatus.Manage
                                    )
                                }
                            )
                        // The click does nothing unless `partiesStatus` is `Manage` with a
                        // non-null party. For example, under `Creation` the button shows but the
                        // tap is ignored.
                        EventTicketAction.Type.MANAGE_PARTY ->
                            Action.ManageParty(
                                onClick = {
                                    (this.partiesStatus as? PartiesStatus.Manage)?.party?.let { party ->
                                        onClickManageParty?.invoke(party)
                                    }
                                }
                            )
                        // Uses the same `Manage` check and the same `onClickManageParty` callback
                        // as the manage action, so view and manage differ only in the button
                        // shown.
                        EventTicketAction.Type.VIEW_PARTY ->
                            Action.ViewParty(
                                onClick = {
                                    (this.partiesStatus as? PartiesStatus.Manage)?.party?.let { party ->
                                        onClickManageParty?.invoke(party)
                                    }
                                }
                            )
                    }
                }.toImmutableList(),
                tintColor = Color(themeTintTicketBackgroundColor),
                background = TicketsActionBarBackground.LIGHT
            ),
            ownershipText = this.ownershipText,
            onPageNumChanged = { pageNum = it }
        )
    }
}
