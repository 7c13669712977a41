/*
 * Hosts the Compose listing-transfer carousel in a view that Epoxy can build from a model. Epoxy
 * fills the header, listings, item data, background flag, dialog flag and two callbacks. What is
 * drawn comes only from `props`, which recomposes the content whenever it is replaced.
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
import com.galrotro.domain.common.model.PromptStyleType
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferComposables.EventTicketsListingTransferCarouselView
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferCarouselViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferViewProps

@ModelView
public class EventTicketsListingTransferCarouselView(context: Context) : SgComposeView(context) {
  /**
   * Compose state; while null the carousel draws nothing.
   */
  public var props: EventTicketsListingTransferCarouselViewProps? by mutableStateOf(null)

  /**
   * Receives the listings and a prompt style; stays null when no handler is bound.
   */
  @set:CallbackProp
  public var onClickListNow: ((List<EventTicketListings.Listing>, PromptStyleType) -> Unit)? = null

  @set:ModelProp
  public var header: String? = null

  @set:ModelProp
  public var listings: List<EventTicketListings.Listing>? = null

  /**
   * lateinit, so reading it before Epoxy sets it throws.
   */
  @set:ModelProp
  public lateinit var data: List<EventTicketsListingTransferViewProps>

  @set:ModelProp
  public var isWhiteBackground: Boolean = false

  @set:CallbackProp
  public var onDismissNflCrossListingDialog: (() -> Unit)? = null

  @set:ModelProp
  public var showDialog: Boolean = false

  /**
   * The content lambda reads only `props`.
   */
  init {
    setContent {
      props?.let {
        EventTicketsListingTransferCarouselView(it)
      }
    }
  }

  @Suppress("unused")
  public interface Listener
}
