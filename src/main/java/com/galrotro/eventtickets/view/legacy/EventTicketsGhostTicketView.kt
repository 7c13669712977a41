/*
 * Wraps a Compose ghost-ticket item in a view that an Epoxy model drives. Epoxy sets `party` and
 * `listener`, then `afterPropsSet` packs them into props held in Compose state, which redraws the
 * content.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.eventtickets.presentation.props.GhostTicketItemProps
import com.galrotro.eventtickets.view.compose.GhostTicketItemComposables

@ModelView
public class EventTicketsGhostTicketView(context: Context) : SgComposeView(context) {
  /**
   * Compose state, so each assignment recomposes the content; it stays null, drawing nothing,
   * until `afterPropsSet` runs.
   */
  private var props: GhostTicketItemProps? by mutableStateOf(null)

  @set:CallbackProp
  public var listener: EventTicketsListener? = null

  @set:ModelProp
  public lateinit var party: EventTicketsPartyResponse

  init {
    setContent {
      props?.let {
        GhostTicketItemComposables.GhostTicketItem(it)
      }
    }
  }

  /**
   * Needs `party` set first, since reading an unset lateinit throws. On the first call props is
   * null, so isFirstShow starts as true. The lambdas read `listener` only when invoked.
   */
  public fun afterPropsSet() {
    // The first-show flag is carried over from the previous props.
    props = GhostTicketItemProps(
      party,
      props?.isFirstShow ?: true,
      { listener?.onPartyGhostTicketShown(party.eventId) },
      { listener?.onPartyClaimMoreTickets(party.shareUrl) },
      { listener?.onPartyFindMoreTickets(party.eventId) }
    )
  }
}
