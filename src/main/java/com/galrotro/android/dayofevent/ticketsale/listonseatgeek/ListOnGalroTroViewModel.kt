/*
 * The view model holds one listing request and turns the listing flow into analytics events and
 * one marketplace update call. The factory builds it with the controller and tracker taken from
 * the main component, then records a show event straight away. onListIntent records click and
 * submit events and sends the update, and the reducer copies the call's progress into
 * listedOnGalroTro. A subscription set up at construction watches that field and tracks a create
 * success, or a create error for HTTP failures. onDismissIntent only sets the dismissed flag.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.RealMvRxStateStore
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger.ListOnGalroTroInjector
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.model.tickets.ListOnGalroTroRequest
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumSellCreateUiOrigin
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellCreateError
import com.galrotro.java.tracker.TsmSellCreateSubmit
import com.galrotro.java.tracker.TsmSellCreateSuccess
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmSellItemShow
import retrofit2.HttpException
import kotlin.jvm.JvmStatic

/**
 * Drives the "list on GalroTro" flow: tracks show, click, submit and result events, and sends the
 * marketplace update for one listing.
 */
internal class ListOnGalroTroViewModel(
    initialState: ListOnGalroTroViewModel.State,
    val marketplaceController: MarketplaceController,
    val listOnGalroTroAnalytics: ActionTracker,
) : SgMvRxViewModel<ListOnGalroTroViewModel.State, Unit>(initialState, false, RealMvRxStateStore(initialState)) {

    init {
        // The subscription is registered during construction, so it is already watching
        // listedOnGalroTro before onListIntent can move it to Success or Fail.
        asyncSubscribe(
            State::listedOnGalroTro,
            onFail = { error ->
                withState { state ->
                    if (error is HttpException) {
                        // Only HttpException failures are tracked, and the HTTP status code
                        // becomes the first field of the event; a failure of any other type
                        // produces no event.
                        val tsmSellCreateError = TsmSellCreateError(
                            error.code().toLong(),
                            state.listOnGalroTroRequest.analyticsData.eventId,
                            state.listOnGalroTroRequest.analyticsData.quantity,
                            state.listOnGalroTroRequest.analyticsData.ticketGroupId,
                            state.listOnGalroTroRequest.analyticsData.pricePerTicket,
                        )
                        tsmSellCreateError.error_message = error.message()
                        // The market name is fixed to GALROTRO_OPEN, the same market that
                        // onListIntent puts first in the submitted list.
                        tsmSellCreateError.market_name = MarketplaceId.GALROTRO_OPEN.apiName
                        tsmSellCreateError.recommended_price = state.listOnGalroTroRequest.analyticsData.recommendedPrice
                        tsmSellCreateError.ui_origin = mapSellCreateOrigin(state.listOnGalroTroRequest.analyticsData.origin)
                        tsmSellCreateError.split_type = state.listOnGalroTroRequest.analyticsData.splitType
                        listOnGalroTroAnalytics.track(tsmSellCreateError)
                    }
                }
            },
            onSuccess = {
                withState { state ->
                    val tsmSellCreateSuccess = TsmSellCreateSuccess(
                        state.listOnGalroTroRequest.analyticsData.eventId,
                        state.listOnGalroTroRequest.listingId,
                        state.listOnGalroTroRequest.analyticsData.pricePerTicket,
                        state.listOnGalroTroRequest.analyticsData.quantity,
                        state.listOnGalroTroRequest.analyticsData.ticketGroupId,
                    )
                    // Unlike the submit and error events, the success event also carries the
                    // listing id from the request.
                    tsmSellCreateSuccess.market_name = MarketplaceId.GALROTRO_OPEN.apiName
                    tsmSellCreateSuccess.recommended_price = state.listOnGalroTroRequest.analyticsData.recommendedPrice
                    tsmSellCreateSuccess.ui_origin = mapSellCreateOrigin(state.listOnGalroTroRequest.analyticsData.origin)
                    tsmSellCreateSuccess.split_type = state.listOnGalroTroRequest.analyticsData.splitType
                    listOnGalroTroAnalytics.track(tsmSellCreateSuccess)
                }
            }
        )
    }

    // Maps the marketplace update response onto the listing state, dropping the response value.
    private val marketplacesUpdateResponseReducer: State.(Async<*>) -> State = { result ->
        copy(
            listedOnGalroTro = when (result) {
                // Each case is rebuilt rather than passed through, because the incoming value is
                // Async<*> while the state field is typed Async<Unit>.
                Uninitialized -> Uninitialized
                is Success -> Success(Unit)
                is Loading -> Loading()
                is Fail -> Fail(result.error)
            }
        )
    }

    /**
     * Every state yields Uninitialized here, so no UI model is built from this view model's state.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit> = Uninitialized

    fun onListIntent() {
        // One state snapshot supplies every field of the click and submit events and of the update
        // request.
        withState { state ->
            val analyticsData = state.listOnGalroTroRequest.analyticsData

            // This when is used as an expression, so it must cover every origin; a new
            // AnalyticsOrigin value needs a branch here, in onCreate and in mapSellCreateOrigin,
            // or the code will not compile.
            val itemType = when (analyticsData.origin) {
                ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellItemItemType.NFL_LIST_GALROTRO_BUTTON_UPSELL
            }
            listOnGalroTroAnalytics.track(TsmSellItemClick(itemType))

            val tsmSellCreateSubmit = TsmSellCreateSubmit(
                analyticsData.eventId,
                analyticsData.pricePerTicket,
                analyticsData.quantity,
                analyticsData.ticketGroupId,
            )

            // The list has a single element, and that element supplies market_name for the submit
            // event.
            val listToSubmitTo = listOf(MarketplaceId.GALROTRO_OPEN)
            tsmSellCreateSubmit.market_name = listToSubmitTo.first().apiName
            tsmSellCreateSubmit.recommended_price = analyticsData.recommendedPrice
            tsmSellCreateSubmit.ui_origin = mapSellCreateOrigin(analyticsData.origin)
            tsmSellCreateSubmit.split_type = analyticsData.splitType
            listOnGalroTroAnalytics.track(tsmSellCreateSubmit)

            val listingId = state.listOnGalroTroRequest.listingId
            // The request carries the full marketplace set, so markets the listing is already on
            // are sent along with GALROTRO_OPEN, which stays first.
            val marketplacesToSubmitTo = listToSubmitTo + state.listOnGalroTroRequest.currentlyListedMarkets
            // No duplicates are removed, so if currentlyListedMarkets already holds GALROTRO_OPEN
            // it is sent twice.
            val request = MarketplacesUpdateRequest(
                ArrayList(marketplacesToSubmitTo)
            )

            // execute runs each result through the reducer, so listedOnGalroTro goes to Loading
            // and then to Success or Fail, which fires the callbacks set up in init.
            marketplaceController.updateListingMarketplaces(listingId, request)
                .execute(marketplacesUpdateResponseReducer)
        }
    }

    fun onDismissIntent() {
        // Only the flag changes; an update that is already running keeps going and still reaches
        // the init callbacks.
        setState { copy(dismissed = true) }
    }

    // Tracks that the list button was shown.
    private fun onCreate() {
        withState { state ->
            val itemType = when (state.listOnGalroTroRequest.analyticsData.origin) {
                ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellItemItemType.NFL_LIST_GALROTRO_BUTTON_UPSELL
            }
            listOnGalroTroAnalytics.track(TsmSellItemShow(itemType))
        }
    }

    /**
     * Converts the request's origin into the tracker's enum for the submit, success and error
     * events; at present NFL_UPSELL is the only case.
     */
    private fun mapSellCreateOrigin(origin: ListOnGalroTroRequest.AnalyticsOrigin): TsmEnumSellCreateUiOrigin =
        when (origin) {
            ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellCreateUiOrigin.NFL_LIST_GALROTRO_UPSELL
        }

    /**
     * listedOnGalroTro changes only through the reducer, and dismissed changes only through
     * onDismissIntent.
     */
    data class State(
        val listOnGalroTroRequest: ListOnGalroTroRequest,
        val listedOnGalroTro: Async<Unit>,
        val dismissed: Boolean,
    ) : MvRxState {
        /**
         * Builds the starting state from a request alone, with no update yet and dismissed set to
         * false.
         */
        constructor(request: ListOnGalroTroRequest) : this(request, Uninitialized, false)
    }

    companion object : MvRxViewModelFactory<ListOnGalroTroViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): ListOnGalroTroViewModel {
            // The main component must implement ListOnGalroTroInjector, or this cast throws.
            val mainComponent = GalroTroDaggerUtils.getMainComponent(
                viewModelContext.activity.applicationContext,
                null
            ) as ListOnGalroTroInjector
            val model = ListOnGalroTroViewModel(
                state,
                mainComponent.marketplaceController,
                mainComponent.listOnGalroTroAnalytics,
            )
            // The show event is tracked here, once for each model this factory creates, and not in
            // init.
            model.onCreate()
            return model
        }
    }
}
