/*
 * Turns the Model into screen Props on each render. The tickets' Async decides the top level:
 * loading, a failure, or loaded props built by loadedProps. loadedProps also brings in the
 * widgets, modal and acknowledgement props from their view reducers. Callbacks in the Props only
 * dispatch Messages, which update and reduce then handle, so the view never changes the Model
 * itself.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsAcknowledgementsViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsModalViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsPostPurchaseConfirmationViewReducer
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import oolong.Dispatch

/**
 * The presentation's view: the screen's props from a Model, with callbacks that dispatch
 * Messages.
 */
internal class EventTicketsPresentationView(
    private val eventTicketsModalViewReducer: EventTicketsModalViewReducer,
    private val acknowledgementsViewReducer: EventTicketsAcknowledgementsViewReducer,
    private val postPurchaseConfirmationViewReducer: EventTicketsPostPurchaseConfirmationViewReducer,
) : (EventTicketsPresentation.Model, Dispatch<EventTicketsPresentation.Message>) -> EventTicketsPresentation.Props {

    /**
     * The retry and visibility callbacks (EventTicketsPresentationView121 and the others) are
     * constructed with dispatch anew on every call.
     */
    override fun invoke(
        model: EventTicketsPresentation.Model,
        dispatch: Dispatch<EventTicketsPresentation.Message>,
    ): EventTicketsPresentation.Props {
        // Uninitialized and Loading both render as loading. A failure gets retry props only when
        // it is a GalroTroRestrictedApiFailureDomain; any other failure yields
        // AsyncProps.Failure(null). Success data that is not an EventTicketsResponse becomes a
        // null response.
        val asyncProps: AsyncProps<*, *> = when (val eventTicketsAsync = model.eventTicketsAsync) {
            Async.Uninitialized,
            Async.Loading,
            -> AsyncProps.Loading

            // A failed refresh replaces the screen with a failure that can be retried.
            is Async.Failure -> AsyncProps.Failure(
                (eventTicketsAsync.failure as? GalroTroRestrictedApiFailureDomain)?.let { domain ->
                    EventTicketsPresentation.Props.TotalFailure.EventTicketsRestrictedNetworkFailure(
                        domain = domain,
                        retry = EventTicketsPresentationView121(dispatch),
                    )
                },
            )

            is Async.Success -> AsyncProps.Success(
                loadedProps(model, eventTicketsAsync.data as? EventTicketsResponse, dispatch),
            )
        }

        // The last purchase, the post purchase confirmation and the enroll error toast are built
        // whatever the tickets' state, so they show even while tickets load or fail.
        return EventTicketsPresentation.Props(
            asyncProps = asyncProps,
            lastPurchaseProps = AsyncProps.toProps(model.lastPurchaseAsync),
            postPurchaseConfirmationProps = postPurchaseConfirmationViewReducer(model, dispatch),
            incentiveProgramEnrollErrorToast = model.incentiveProgramEnroll.error?.let { error ->
                IncentiveProgramEnrollErrorToastProps(
                    error = error,
                    onDismissed = { dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollErrorDismissed) },
                )
            },
            onWidgetsLoaded = { dispatch(EventTicketsPresentation.Message.OnEventWidgetsUpdate) },
            onMultiTicketGroupSelectorStateChange = { actionType ->
                if (actionType != null) {
                    // A non-null action type opens the selector for that action.
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageShowModal(actionType))
                } else {
                    // Null means the selector closed, so it is dismissed.
                    dispatch(EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal)
                }
            },
        )
    }

    /**
     * Builds the loaded content. Every field of response is read through safe calls, so a null
     * response gives null ticket groups and a null start time rather than an error.
     */
    private fun loadedProps(
        model: EventTicketsPresentation.Model,
        response: EventTicketsResponse?,
        dispatch: Dispatch<EventTicketsPresentation.Message>,
    ): EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps {
        // isRotating is true as soon as one ticket in any group has a rotating barcode type; a
        // ticket without a barcode is checked as UNKNOWN.
        val ticketGroups = response?.ticketGroups?.data
        val eventTicketsProps = EventTicketsPresentation.Props.EventTicketsProps(
            ticketGroups = ticketGroups?.let { groups ->
                EventTicketsPresentation.Props.EventTicketsProps.TicketGroupsProps(
                    // Rotating barcodes change on screen, so the groups show them live.
                    isRotating = groups.any { group ->
                        group.tickets.any { (it.barcode?.type ?: BarcodeType.UNKNOWN).canRotate() }
                    },
                    onVisibilityChanged = EventTicketsPresentationView111(model, dispatch),
                )
            },
            // Screenshots are blocked while the feature is on and a ticket group is on screen.
            disableScreenshots = model.isScreenshotBlockingFeatureEnabled && model.isAnyTicketGroupVisible,
            eventStartTimeUtc = response?.schedule?.eventStartUtc,
        )

        // A pending focus is handed to the widgets once; afterwards there is nothing to consume.
        val widgetsProps = EventTicketsPresentation.Props.WidgetsProps(
            consumeWidgetIdToFocus = when (val focusWidgetId = model.focusWidgetId) {
                is EventTicketsPresentation.Model.FocusedWidgetId.PendingFocus -> EventTicketsPresentationView1121(dispatch, focusWidgetId)
                EventTicketsPresentation.Model.FocusedWidgetId.NotProvided,
                EventTicketsPresentation.Model.FocusedWidgetId.WasFocused,
                -> null
            },
        )
        // Loaded widgets carry the focus props; any other widget state maps through toProps with
        // no widget props.
        val widgetsAsyncProps: AsyncProps<*, *> = when (model.eventWidgetsAsync) {
            is Async.Success -> AsyncProps.Success(widgetsProps)
            else -> AsyncProps.toProps(model.eventWidgetsAsync)
        }

        // Modal and acknowledgement props exist only inside loaded content, so neither shows while
        // tickets load or after they fail.
        return EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps(
            eventTicketsProps = eventTicketsProps,
            widgetsAsyncProps = widgetsAsyncProps,
            isSnapchatInitialized = model.isSnapchatInitialized,
            modalProps = eventTicketsModalViewReducer(model, dispatch),
            ticketAcknowledgementsProps = acknowledgementsViewReducer(model, dispatch),
        )
    }
}
