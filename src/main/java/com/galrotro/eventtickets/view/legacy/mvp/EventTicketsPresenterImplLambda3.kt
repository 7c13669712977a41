/*
 * Gathers the presenter's reactive callbacks into one class, where classId picks which branch of
 * invoke runs. Most branches read the current EventTicketsViewModel from viewModelRelay, replace
 * one field via copy and push it back; when the relay holds no value, the update is dropped. Other
 * branches feed the eventTicketData and eventWidgetData relays, or map an event id to a repository
 * stream or Completable for the caller to subscribe to. Others queue view actions through
 * sendToView. Each branch casts the argument to its own type, so a wrong value for a classId
 * throws ClassCastException.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import arrow.core.Either
import arrow.core.Option
import com.lyft.networking.apiObjects.CostEstimateResponse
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
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda4
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellController
import com.galrotro.pricegraph.PriceGraphControllerImplLambda29
import com.galrotro.rally.view.legacy.widgets.directions.lyft.LyftEstimateData
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.util.Objects
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`

public class EventTicketsPresenterImplLambda3(
  public val presenter: EventTicketsPresenterImpl,
  public val classId: Byte,
) : (Any) -> Any? {
  public override fun invoke(p1: Any): Any? {
    // Most branches return Unit. Branches 14 and 19 return repository streams, branch 22 returns a
    // Completable or null, and branch 13 can return null.
    return when (classId.toInt()) {
      // Widget load failures end here: branch 22 routes its load errors to this branch, which
      // wraps the throwable in DayOfEventData.Error for eventWidgetData.
      0 -> {
        val e = p1 as Throwable
        presenter.eventWidgetData.accept(DayOfEventData.Error(e))
        Unit
      }

      // Listing update failed: queues branch 2 on the view, then clears updatingListing in the
      // view model.
      1 -> {
        p1 as Throwable
        presenter.sendToView(EventTicketsPresenterImplLambda3(presenter, 2))
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(updatingListing = null))
        }
        Unit
      }

      // Runs against the view. It moves the edit-marketplace sheet to ERROR, logs under the
      // presenter tag, and then shows the network-issue snackbar.
      2 -> {
        val view = p1 as EventTicketsView
        val state = TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR
        val fragment = view as EventTicketsFragment
        fragment.syncEditMarketplaceBottomSheet(state)
        presenter.logger.e("EventTicketsPresenterImpl", "Update listing error", Exception())
        fragment.showErrorSnackbar(com.galrotro.android.R.string.sg_error_network_issue)
        Unit
      }

      3 -> {
        // A Lyft estimate failure keeps only the throwable's message, which may be null.
        val e = p1 as Throwable
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(lyftEstimateData = LyftEstimateData.Error(e.message)))
        }
        Unit
      }

      4 -> {
        val response = p1 as CostEstimateResponse
        val arrayList = response.cost_estimates
        // Only the first cost estimate is used. With an empty list every field below is null,
        // giving Data(null, null, null, null).
        val next = if (arrayList.isEmpty().not()) response.cost_estimates[0] else null
        val data = LyftEstimateData.Data(
          next?.currency,
          next?.estimated_cost_cents_min,
          next?.estimated_cost_cents_max,
          next?.estimated_duration_seconds
        )
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(lyftEstimateData = data))
        }
        Unit
      }

      5 -> {
        // Only the pair's first element, a LocationResponse, is read; a null cityLocation stores a
        // null currentLocation.
        val cityLocation = ((p1 as Pair<*, *>).first as LocationResponse).cityLocation
        val location = cityLocation?.location
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(currentLocation = location))
        }
        Unit
      }

      6 -> {
        val tickets = p1 as EventTicketContent
        // requireNonNull throws NullPointerException on null content before the header model is
        // built.
        val initialHeaderViewModel =
          EventTicketsHeaderViewModel(Objects.requireNonNull(tickets))
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(
            initialHeaderViewModel = initialHeaderViewModel
          ))
        }
        Unit
      }

      7 -> {
        val spotifyData = p1 as EventTicketsViewModel.SpotifyData
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(spotifyData = spotifyData))
        }
        Unit
      }

      8 -> {
        val model = p1 as EventTicketsTransferSellController.Model
        // In STANDARD mode the model is stored in the view model. Otherwise it goes straight to
        // the open transfer/sell sheet via Lambda5 branch 5, which toggles that sheet's cancel
        // progress.
        if (presenter.actionMode == EventTicketsPresenterImpl.TransferListingActionMode.STANDARD) {
          val viewModelRelay = presenter.viewModelRelay
          viewModelRelay.value?.also { viewModel ->
            viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(transferSellModel = model))
          }
        } else {
          presenter.sendToView(EventTicketsPresenterImplLambda5(5, model))
        }
        Unit
      }

      9 -> {
        val viewModel = p1 as EventTicketsViewModel
        // Forwards the whole view model to the view, where Lambda5 branch 6 puts it into the
        // compose props as legacyViewModel.
        presenter.sendToView(EventTicketsPresenterImplLambda5(6, viewModel))
        Unit
      }

      10 -> {
        val weatherData = p1 as EventTicketsViewModel.WeatherData
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(weatherData = weatherData))
        }
        Unit
      }

      11 -> {
        val arg = p1 as Boolean
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(showWeatherAttribution = arg))
        }
        Unit
      }

      12 -> {
        val option = p1 as Option<*>
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(currentLocation = option.orNull() as LatLonLocation?))
        }
        Unit
      }

      13 -> {
        val either = p1 as Either<*, *>
        // A venue link resolved to an event. Both data relays go back to Loading before the new
        // event id is pushed to triggerRelay.
        if (either is Either.Right) {
          val eventId = (either.b as EventVenueLinkResponse).eventId
          presenter.eventTicketData.accept(DayOfEventData.Loading)
          presenter.eventWidgetData.accept(DayOfEventData.Loading)
          presenter.triggerRelay.accept(eventId)
        } else {
          if (either !is Either.Left) {
            `LazyKt$$ExternalSyntheticBUOutline0`.m()
            return null
          }
          val failure = either.a as GalroTroApiFailureDomain.Failure
          // Only ApiDrivenErrorMessage failures carry a message. Any other failure sends null,
          // which Lambda5's last branch turns into the generic network-issue snackbar.
          val message = if (failure is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
            failure.error?.message
          } else {
            null
          }
          presenter.sendToView(EventTicketsPresenterImplLambda5(7, message))
        }
        Unit
      }

      14 -> {
        val eventId = p1 as String
        // The stream is returned instead of Unit so the caller can subscribe to ticket data for
        // this event id.
        presenter.eventTicketsRepository.observeData(eventId)
      }

      15 -> {
        val dayOfEventData = p1 as DayOfEventData<*>
        val viewModelRelay = presenter.viewModelRelay
        // Checked before storing, so an Error that arrives after Content is reported but does not
        // replace the content already shown.
        val hadContent = (viewModelRelay.value as EventTicketsViewModel?)?.eventTicketsData is DayOfEventData.Content
        if (dayOfEventData is DayOfEventData.Error) {
          // Lambda0 logs the error's throwable and shows the network-issue snackbar on the view.
          presenter.sendToView(EventTicketsPresenterImplLambda0(presenter, dayOfEventData, 1))
          if (hadContent) {
            return Unit
          }
        }
        // Header source order: initialHeaderContent first, otherwise whatever
        // dayOfEventData.invoke() yields as an EventTicketsResponse, otherwise no header.
        val headerContent = presenter.initialHeaderContent.value as EventTicketContent?
        val headerViewModel = if (headerContent != null) {
          EventTicketsHeaderViewModel(headerContent)
        } else {
          val eventTicketsResponse = dayOfEventData.invoke() as EventTicketsResponse?
          if (eventTicketsResponse != null) EventTicketsHeaderViewModel(
            eventTicketsResponse
          ) else null
        }
        val content = dayOfEventData as? DayOfEventData.Content
        // Parties status comes only from a Content response; any other state falls back to
        // PartiesStatus.Disabled.
        val partiesStatus = (content?.response as EventTicketsResponse?)?.partiesStatus
          ?: PartiesStatus.Disabled
        // Builds one update from header, data and parties status, applied below to the current
        // view model in a single accept.
        val update = PriceGraphControllerImplLambda29(
          headerViewModel, dayOfEventData, partiesStatus, 6
        )
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept(update.invoke(viewModel) as EventTicketsViewModel)
        }
        Unit
      }

      16 -> {
        val dayOfEventData = p1 as DayOfEventData<*>
        val viewModelRelay = presenter.viewModelRelay
        // Same keep-existing-content rule as branch 15, applied to widgetData.
        val hadContent = (viewModelRelay.value as EventTicketsViewModel?)?.widgetData is DayOfEventData.Content
        if (dayOfEventData is DayOfEventData.Error) {
          presenter.sendToView(EventTicketsPresenterImplLambda0(presenter, dayOfEventData, 0))
          if (hadContent) {
            return Unit
          }
        }
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(widgetData = dayOfEventData))
        }
        Unit
      }

      17 -> {
        val e = p1 as Throwable
        // Branches 17 and 18 feed eventTicketData: errors are wrapped in DayOfEventData.Error,
        // while other values pass through unchanged.
        presenter.eventTicketData.accept(DayOfEventData.Error(e))
        Unit
      }

      18 -> {
        presenter.eventTicketData.accept(p1 as DayOfEventData<*>)
        Unit
      }

      19 -> {
        val eventId = p1 as String
        // The widget repository stream is returned so the caller can subscribe to it.
        presenter.widgetsRepository.observeData(eventId)
      }

      20 -> {
        val e = p1 as Throwable
        // Branches 20 and 21 mirror 17 and 18 for eventWidgetData.
        presenter.eventWidgetData.accept(DayOfEventData.Error(e))
        Unit
      }

      21 -> {
        presenter.eventWidgetData.accept(p1 as DayOfEventData<*>)
        Unit
      }

      22 -> {
        val dayOfEventData = p1 as DayOfEventData<*>
        // Once ticket data is Content, widgets are loaded for its event id. Load errors go through
        // branch 0 into eventWidgetData and are then swallowed by onErrorComplete, so the returned
        // Completable completes without error.
        if (dayOfEventData is DayOfEventData.Content) {
          val consumer = EventTicketsPresenterImplLambda4(EventTicketsPresenterImplLambda3(presenter, 0), 0)
          presenter.widgetsRepository.loadData(
            (dayOfEventData.response as EventTicketsResponse).eventId, null, true
          ).doOnError(consumer).onErrorComplete()
        } else if (dayOfEventData is DayOfEventData.Error || dayOfEventData == DayOfEventData.Loading) {
          // Error and Loading need no widget load and get an empty Completable.
          CompletableEmpty.INSTANCE
        } else {
          `LazyKt$$ExternalSyntheticBUOutline0`.m()
          null
        }
      }

      23 -> {
        val option = p1 as Option<*>
        val user = option.orNull() as AuthUser?
        if (user == null) {
          presenter.dayOfEventNavigator.navigate(DayOfEventScreen.Fragment.MyTickets.Root)
        } else {
          val viewModelRelay = presenter.viewModelRelay
          viewModelRelay.value?.also { viewModel ->
            viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(currentUser = user))
          }
        }
        Unit
      }

      24 -> {
        val eventId = p1 as String
        val viewModelRelay = presenter.viewModelRelay
        viewModelRelay.value?.also { viewModel ->
          viewModelRelay.accept((viewModel as EventTicketsViewModel).copy(eventId = eventId))
        }
        Unit
      }

      25 -> {
        // The response content is not read; its arrival only queues
        // EventTicketsFragmentLambda4(29) on the view.
        p1 as MarketplacesUpdateResponse
        presenter.sendToView(EventTicketsFragmentLambda4(29))
        Unit
      }

      else -> {
        // Any classId above 25 lands here. A transfer cancellation error is logged under the
        // presenter tag, then shown as the network-issue snackbar.
        val it = p1 as EventTicketsView
        presenter.logger.e(
          "EventTicketsPresenterImpl",
          "Transfer cancellation error",
          Exception()
        )
        (it as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_error_network_issue)
        Unit
      }
    }
  }
}
