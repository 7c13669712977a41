/*
 * An Epoxy model view that draws the party action bar through Compose. Epoxy sets the model props,
 * then calls afterPropsSet, which turns ticketGroupActions into TicketsActionBarProps. Only
 * VIEW_PARTY and MANAGE_PARTY actions are kept, and both open the party overview. props is Compose
 * state, so the content registered in init recomposes whenever afterPropsSet replaces it. party,
 * colors and ticketGroupActions are lateinit and must be set before afterPropsSet runs.
 */
package com.galrotro.eventtickets.view.legacy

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
import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarBackground
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarProps
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.collections.immutable.toPersistentList

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class PartiesActionBarView(context: Context) : SgComposeView(context, null, 0) {

  /**
   * Read when afterPropsSet runs, inside the click lambdas when they fire, and during composition
   * for integratedClaims.
   */
  @set:ModelProp
  public lateinit var party: PartyResponse

  @set:ModelProp
  public var userId: String? = null

  @set:ModelProp
  public lateinit var colors: Colors

  @set:ModelProp
  public lateinit var ticketGroupActions: List<EventTicketAction>

  /**
   * When null, taps on the actions do nothing.
   */
  @set:CallbackProp
  public var listener: EventTicketsEpoxyTransformer.Listener? = null

  /**
   * Stays null until the first afterPropsSet, and while null the composition draws nothing.
   */
  private var props: TicketsActionBarProps? by mutableStateOf(null)

  @AfterPropsSet
  public fun afterPropsSet() {
    // Rebuilt on each prop update. Any action type other than the two matched below is dropped by
    // mapNotNull.
    props = TicketsActionBarProps(
      ticketGroupActions.mapNotNull { action ->
        when (action.type) {
          // The third argument is true only when userId equals the host's id. For example, userId
          // "u1" with host id "u1" gives true.
          EventTicketAction.Type.VIEW_PARTY -> Action.ViewParty {
            listener?.openPartyOverview(
              party.eventId,
              party.id,
              userId == party.host.id
            )
          }
          // Triggers the same call as VIEW_PARTY; only the Action wrapper differs.
          EventTicketAction.Type.MANAGE_PARTY -> Action.ManageParty {
            listener?.openPartyOverview(
              party.eventId,
              party.id,
              userId == party.host.id
            )
          }
          else -> null
        }
      }.toPersistentList(),
      Color(colors.iconForeground.toColorIntOrNull() ?: getThemeColorCompat(2130969715)),
      TicketsActionBarBackground.LIGHT
    )
  }

  init {
    // The lambda reads props, so Compose recomposes it whenever afterPropsSet assigns a new value.
    setContent(null) {
      props?.let { props ->
        TicketsActionBarComposables.PartiesActionBar(
          party.integratedClaims,
          props
        )
      }
    }
  }
}
