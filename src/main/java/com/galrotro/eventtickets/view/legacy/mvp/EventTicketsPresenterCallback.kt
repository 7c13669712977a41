/*
 * Handles every presenter-side callback in one function: classId picks a branch, and p1 is cast to
 * the type that branch expects. A branch may update the EventTicketsViewModel held in
 * impl.viewModelRelay, feed impl's ticket or widget data relays, queue a view action through
 * impl.sendToView, or return a repository stream. Most branches read the relay's current model and
 * accept a copy with one field changed, so nothing is emitted while the relay is empty. Load
 * failures reach branches 0, 17 and 20, which wrap the throwable in DayOfEventData.Error for the
 * same relays the success branches fill.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import arrow.core.Either
import arrow.core.Option
import com.lyft.networking.apiObjects.CostEstimateResponse
import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkResponse
import com.galrotro.android.location.controller.LocationResponse
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentViewAction
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.pricegraph.PriceGraphControllerImplFunction
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import io.reactivex.internal.operators.completable.CompletableEmpty

class EventTicketsPresenterCallback(
    private val impl: EventTicketsPresenterImpl,
    private val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            // An edit-marketplace failure. The throwable is only type-checked and is not
            // forwarded.
            1 -> {
                p1 as Throwable
                // This same class, built with classId 2, serves as the view action, and p1 becomes
                // the fragment.
                impl.sendToView(EventTicketsPresenterCallback(impl, 2))
                // Clearing editMarketplaceData removes the sheet's data from the model once the
                // update has failed.
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            editMarketplaceData = null,
                        ),
                    )
                }
            }

            // New ticket data from the ticket relay is merged into the model.
            15 -> {
                val data = p1 as DayOfEventData<*>
                // This is read before anything is changed, so it shows whether tickets were
                // already on screen.
                val currentContent = impl.viewModelRelay.value?.eventTicketsData is DayOfEventData.Content<*>
                if (data is DayOfEventData.Error) {
                    impl.sendToView(DayOfEventErrorViewAction(impl, data, 1))
                    // When an error arrives but content is already shown, the method stops after
                    // the snackbar, so the loaded tickets stay instead of being replaced by the
                    // error.
                    if (currentContent) return Unit
                }
                // The initial header content takes priority. Otherwise the header is built from
                // data's response, and it stays null when that response is null.
                val initialContent = impl.initialHeaderContent.value
                val headerModel = if (initialContent != null) {
                    EventTicketsHeaderViewModel(initialContent)
                } else {
                    (data.invoke() as EventTicketsResponse?)?.let { response -> EventTicketsHeaderViewModel(response) }
                }
                // Only Content carries a parties status. For example, Loading or Error gives
                // PartiesStatus.Disabled.
                val partiesStatus = ((data as? DayOfEventData.Content<*>)?.response as EventTicketsResponse?)?.partiesStatus
                    ?: PartiesStatus.Disabled
                // This builds the model transformation from header, data and parties status, and
                // applies it to the current model.
                val update = PriceGraphControllerImplFunction(headerModel, data, partiesStatus, 7)
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(update.invoke(it) as EventTicketsViewModel)
                }
            }

            18 -> {
                p1 as DayOfEventData<*>
                impl.eventTicketData.accept(p1)
            }

            21 -> {
                p1 as DayOfEventData<*>
                impl.eventWidgetData.accept(p1)
            }

            // Widget load failures arrive here and in classId 20. Both publish an Error to the
            // widget relay.
            0 -> {
                impl.eventWidgetData.accept(DayOfEventData.Error(p1 as Throwable))
            }

            17 -> {
                impl.eventTicketData.accept(DayOfEventData.Error(p1 as Throwable))
            }

            20 -> {
                impl.eventWidgetData.accept(DayOfEventData.Error(p1 as Throwable))
            }

            // Returns the widget repository's stream for the given string key, for use in an Rx
            // flatMap-style step.
            19 -> {
                p1 as String
                return impl.widgetsRepository.observeData(p1)
            }

            // The view-side half of classId 1. It marks the edit sheet as ERROR, logs, and shows
            // the snackbar.
            2 -> {
                val fragment = p1 as EventTicketsFragment
                fragment.syncEditMarketplaceBottomSheet(
                    TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR,
                )
                // Only the fragment reaches this branch, so a new Exception is logged in place of
                // the original failure.
                impl.logger.e(
                    "EventTicketsPresenterImpl",
                    "Update listing error",
                    Exception(),
                )
                fragment.showErrorSnackbar(R.string.sg_error_network_issue)
            }

            // Same pattern as classId 15, but for widgetData. An error while widget content is
            // already shown keeps that content.
            16 -> {
                val data = p1 as DayOfEventData<*>
                val currentContent = impl.viewModelRelay.value?.widgetData is DayOfEventData.Content<*>
                if (data is DayOfEventData.Error) {
                    impl.sendToView(DayOfEventErrorViewAction(impl, data, 0))
                    if (currentContent) return Unit
                }
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            widgetData = data,
                        ),
                    )
                }
            }

            // Returns the ticket repository's stream for the given string key.
            14 -> {
                p1 as String
                return impl.eventTicketsRepository.observeData(p1)
            }

            // The throwable's message is stored, and it may be null.
            3 -> {
                val error = p1 as Throwable
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            fareResponse = LyftEstimateData.Error(error.message),
                        ),
                    )
                }
            }

            // The result of a venue-link lookup. Right holds the response and Left holds the
            // failure.
            13 -> {
                when (val either = p1 as Either<*, *>) {
                    is Either.Right -> {
                        val eventId = (either.b as EventVenueLinkResponse).eventId
                        // Both relays are reset to Loading before the trigger fires, so the screen
                        // shows loading until data for the new event arrives.
                        impl.eventTicketData.accept(DayOfEventData.Loading)
                        impl.eventWidgetData.accept(DayOfEventData.Loading)
                        impl.triggerRelay.accept(eventId)
                    }

                    is Either.Left -> {
                        // The cast assumes every Left carries a GalroTroApiFailureDomain.Failure.
                        val result = either.a as GalroTroApiFailureDomain.Failure

                        // Only API-driven failures carry a message. Any other failure leaves it
                        // null.
                        val message = if (result is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
                            result.error?.message
                        } else {
                            null
                        }

                        // EventTicketsViewCommand has no case for 7, so its fallback shows the
                        // message, or the network snackbar when the message is null.
                        impl.sendToView(EventTicketsViewCommand(7, message))
                    }
                }
            }

            // The model is forwarded to the fragment's props state through view command 6.
            9 -> {
                p1 as EventTicketsViewModel
                impl.sendToView(EventTicketsViewCommand(6, p1))
            }

            // Returns a Completable that loads widgets for a loaded event. Error and Loading
            // produce an empty completable, so no load starts.
            22 -> {
                return when (val data = p1 as DayOfEventData<*>) {
                    is DayOfEventData.Content<*> -> {
                        val eventId = (data.response as EventTicketsResponse).eventId
                        // A load error is routed into classId 0, which marks widget data as Error,
                        // and is then completed, so the returned Completable never fails.
                        impl.widgetsRepository.loadData(eventId, null, true)
                            .doOnError(RxConsumerAdapter(EventTicketsPresenterCallback(impl, 0), 0))
                            .onErrorComplete()
                    }

                    is DayOfEventData.Error, DayOfEventData.Loading -> CompletableEmpty.INSTANCE
                }
            }

            23 -> {
                // Reads the optional AuthUser; None becomes null.
                val user = (p1 as Option<*>).orNull() as AuthUser?
                if (user == null) {
                    // With no signed-in user, the screen navigates to the My Tickets root and does
                    // not touch the model.
                    impl.dayOfEventNavigator.navigate(DayOfEventScreen.Fragment.MyTickets.Root)
                } else {
                    impl.viewModelRelay.value?.let {
                        impl.viewModelRelay.accept(
                            it.copy(
                                p12User = user,
                            ),
                        )
                    }
                }
            }

            7 -> {
                val spotifyData = p1 as EventTicketsViewModel.SpotifyData
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            spotifyData = spotifyData,
                        ),
                    )
                }
            }

            12 -> {
                // None clears the location to null.
                val location = p1 as Option<*>
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            location = location.orNull() as LatLonLocation?,
                        ),
                    )
                }
            }

            6 -> {
                val headerViewModel = EventTicketsHeaderViewModel(
                    p1 as EventTicketContent,
                )
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            headerModel = headerViewModel,
                        ),
                    )
                }
            }

            10 -> {
                val weatherData = p1 as EventTicketsViewModel.WeatherData
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            weatherData = weatherData,
                        ),
                    )
                }
            }

            // A fare estimate response. Only the first estimate is used.
            4 -> {
                val costEstimation = p1 as CostEstimateResponse

                // An empty estimate list still yields Data, with every field null, not Error.
                val estimate = if (costEstimation.cost_estimates.isNotEmpty()) {
                    costEstimation.cost_estimates[0]
                } else {
                    null
                }

                val fareResponse = LyftEstimateData.Data(
                    estimate?.currency,
                    estimate?.estimated_cost_cents_min,
                    estimate?.estimated_cost_cents_max,
                    estimate?.estimated_duration_seconds,
                )

                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            fareResponse = fareResponse,
                        ),
                    )
                }
            }

            // A successful marketplaces update sends fragment action 24; the response itself is
            // not read.
            25 -> {
                p1 as MarketplacesUpdateResponse
                impl.sendToView(EventTicketsFragmentViewAction(24))
            }

            5 -> {
                // The location comes from the first element of the pair, and it is null when the
                // city location is missing.
                val location = ((p1 as Pair<*, *>).first as LocationResponse).cityLocation?.location
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            location = location,
                        ),
                    )
                }
            }

            11 -> {
                val visible = p1 as Boolean
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            isProfileToolbarActionVisible = visible,
                        ),
                    )
                }
            }

            // A new transfer/sell model.
            8 -> {
                p1 as EventTicketsTransferSellController.Model
                // In STANDARD mode the model is stored. In other modes only the open transfer
                // sheet is refreshed, through view command 5.
                if (impl.actionMode == EventTicketsPresenterImpl.TransferListingActionMode.STANDARD) {
                    impl.viewModelRelay.value?.let {
                        impl.viewModelRelay.accept(
                            it.copy(
                                ticketTransfers = p1,
                            ),
                        )
                    }
                } else {
                    impl.sendToView(EventTicketsViewCommand(5, p1))
                }
            }

            24 -> {
                val pageId = p1 as String?
                impl.viewModelRelay.value?.let {
                    impl.viewModelRelay.accept(
                        it.copy(
                            overrideAnalyticsPageId = pageId,
                        ),
                    )
                }
            }

            else -> {
                // Any classId not listed above lands here, with p1 as the view, and reports a
                // transfer cancellation error.
                val view = p1 as EventTicketsView
                impl.logger.e(
                    "EventTicketsPresenterImpl",
                    "Transfer cancellation error",
                    Exception(),
                )
                (view as EventTicketsFragment).showErrorSnackbar(R.string.sg_error_network_issue)
            }
        }
        // Branches that do not return a stream all yield Unit, and so do the early returns.
        return Unit
    }
}
