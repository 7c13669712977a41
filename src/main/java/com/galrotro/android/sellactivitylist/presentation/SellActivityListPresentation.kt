/*
 * Runs the sell activity list as an Oolong model/update/view loop. init builds one paging flow for
 * each of the ACTIVE, SOLD and INACTIVE filters and dispatches all three together as
 * PagingFlowsLoaded. update maps each message to a model plus effects, mostly batched tracking and
 * navigation. The model's selectedFilter is shared state: TabSelected writes it, and the click,
 * edit and share tracking read it. The three flow fields become AsyncProps.Success only after
 * init's dispatch reaches update.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.core.repository.SellActivityListRepository
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListViewReducer
import com.galrotro.networking.di.environment.getEventShareUrl
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.asEffect
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.Update
import oolong.effect.batch

/**
 * The reducer is not stored as a property because it is used only through the method reference
 * that backs view.
 */
internal class SellActivityListPresentation @Inject constructor(
  private val repository: SellActivityListRepository,
  private val flowTransformer: ListingCardPagingFlowTransformer,
  reducer: SellActivityListViewReducer,
  private val effects: SellActivityListEffects,
  private val trackerEffects: SellActivityListTrackerEffects,
) : OolongPresentation<SellActivityListMessage, SellActivityListModel, SellActivityListProps> {
  // Builds one paging flow per filter tab and hands all three to the model at once.
  override val init: (SellActivityListModel) -> Effect<SellActivityListMessage> = {
    { dispatch ->
      val flows = listOf(
        ActivityListingFilter.ACTIVE,
        ActivityListingFilter.SOLD,
        ActivityListingFilter.INACTIVE,
      ).map { filter ->
        flowTransformer.transform(
          flow = repository.getListingsPagingFlow(filter),
          filter = filter,
          dispatch = dispatch,
        )
      }
      dispatch(
        SellActivityListMessage.PagingFlowsLoaded(
          activeListingsPagingFlow = flows[0],
          soldListingsPagingFlow = flows[1],
          inactiveListingsPagingFlow = flows[2],
        ),
      )
    }
  }

  /**
   * currentFilter is captured from the incoming model, so click, edit and share events are tracked
   * against the tab that was selected when the message arrived.
   */
  override val update: Update<SellActivityListModel, SellActivityListMessage> = { message, model ->
    val currentFilter = model.selectedFilter
    when (message) {
      is SellActivityListMessage.ScreenShown -> model to batch(
        trackerEffects.trackActivityShow(message.filter, message.itemCount),
        trackerEffects.trackCardShow(message.itemCount, message.filter),
      )

      is SellActivityListMessage.ScreenError -> model to trackerEffects.trackActivityError()

      is SellActivityListMessage.PagingFlowsLoaded -> commit(
        model.copy(
          activeListingsPagingFlow = AsyncProps.Success(message.activeListingsPagingFlow),
          soldListingsPagingFlow = AsyncProps.Success(message.soldListingsPagingFlow),
          inactiveListingsPagingFlow = AsyncProps.Success(message.inactiveListingsPagingFlow),
        ),
      )

      is SellActivityListMessage.TabSelected -> model.copy(
        selectedFilter = message.filter,
      ) to trackerEffects.trackTabClicked(message.filter)

      is SellActivityListMessage.ListingClicked -> model to batch(
        trackerEffects.trackCardClicked(
          filter = currentFilter,
          eventId = message.eventId,
          listingId = message.transactionId,
        ),
        effects.navigateToListingDetail(message.transactionId),
      )

      is SellActivityListMessage.EditListing -> model to batch(
        trackerEffects.trackEditClicked(
          filter = currentFilter,
          eventId = message.eventId,
          listingId = message.listingId,
        ),
        if (message.isF2fMarketplace) {
          // isF2fMarketplace chooses the edit route: true opens the F2f edit screen, and false
          // opens bulk ticket sale. Both routes are keyed by the same listingId.
          effects.navigateToEditF2f(listingId = message.listingId)
        } else {
          effects.navigateToBulkTicketSale(listingId = message.listingId)
        },
      )

      is SellActivityListMessage.ShareListing -> {
        // The numeric eventId is passed as text, for example 42 becomes "42". The returned URL is
        // converted to a String before it goes to shareListing.
        val url = effects.apiEnvironment.getEventShareUrl(
          eventId = message.eventId.toString(),
          listingId = message.listingId,
        ).toString()
        // Share tracking, the review prompt request and the shareListing effect all come from this
        // single update and are listed in that order in the batch.
        model to batch(
          trackerEffects.trackShareClicked(
            filter = currentFilter,
            eventId = message.eventId,
            listingId = message.listingId,
          ),
          effects.reviewPromptRequester.asEffect(),
          effects.shareListing(
            url = url,
          ),
        )
      }
    }
  }

  /**
   * Props come entirely from the reducer's invoke on the model and dispatch, with no extra logic
   * in this class.
   */
  override val view: (SellActivityListModel, Dispatch<SellActivityListMessage>) -> SellActivityListProps =
    reducer::invoke
}
