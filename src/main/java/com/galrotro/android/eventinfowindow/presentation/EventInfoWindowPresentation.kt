/*
 * Drives the event info window as an init/update/view loop over EventInfoWindowModel. Init starts
 * watching the event's tracking status and tracking errors and records that the modal was shown.
 * Their results come back as messages that update copies into the model. Click messages leave the
 * model as it is and hand the work to EventInfoWindowEffects. View turns the model into
 * EventInfoWindowProps, wrapping each UI callback so it dispatches the matching message back into
 * update.
 */
package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Provider
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * UI Logic for the Event Info Window.
 */
internal class EventInfoWindowPresentation(
    private val effects: EventInfoWindowEffects,
) : OolongPresentation<EventInfoWindowMessage, EventInfoWindowModel, EventInfoWindowProps> {
    /**
     * All three effects are batched together, so the status and error observers start along with
     * the show tracking; their values arrive later as OnTrackingStatusChanged and OnTrackingError.
     */
    override val init: (EventInfoWindowModel) -> Effect<EventInfoWindowMessage> = { model ->
        batch(
            effects.observeTrackingStatus(model.event.id),
            effects.observeTrackingErrors(model.event.id),
            effects.trackModalShow(model.event),
        )
    }

    /**
     * Each branch returns the next model paired with an effect: state messages copy one field,
     * while user actions keep the model and pass an effect built from the event captured above.
     */
    override val update: (EventInfoWindowMessage, EventInfoWindowModel) -> Pair<EventInfoWindowModel, Effect<EventInfoWindowMessage>> = { message, model ->
        val event = model.event
        when (message) {
            is EventInfoWindowMessage.OnTrackingStatusChanged -> {
                commit(model) { it.copy(isTracked = message.isTracked) }
            }

            is EventInfoWindowMessage.OnTrackingError -> {
                // Only the latest error is kept; in this code it is cleared only by
                // OnDismissError.
                commit(model) { it.copy(trackingError = message.error) }
            }

            is EventInfoWindowMessage.OnDismissError -> {
                commit(model) { it.copy(trackingError = null) }
            }

            is EventInfoWindowMessage.OnTrackToggleClicked -> {
                // isTracked is not flipped here; the new value reaches the model only through
                // OnTrackingStatusChanged from the observer started in init.
                commit(model, effects.toggleTracking(event))
            }

            is EventInfoWindowMessage.OnShareClicked -> {
                commit(model, effects.shareEvent(event))
            }

            is EventInfoWindowMessage.OnGetDirectionsClicked -> {
                // The venue is nullable; when it is null, the model comes back unchanged with no
                // effect, so the click does nothing.
                event.venue?.let { venue ->
                    commit(model, effects.openDirections(venue))
                } ?: Pair(model, none())
            }

            is EventInfoWindowMessage.OnMoreEventsClicked -> {
                // Same null-venue rule as directions: without a venue, no screen is opened.
                event.venue?.let { venue ->
                    commit(model, effects.openMoreEventsAtVenue(venue))
                } ?: Pair(model, none())
            }

            is EventInfoWindowMessage.OnPerformerClicked -> {
                commit(model, effects.navigateToPerformer(message.performer))
            }

            is EventInfoWindowMessage.OnPromotionShown -> {
                // The promotions stored in the model, which may be null, are passed along with the
                // id that the view takes from the shown promotion.
                commit(
                    model,
                    effects.trackPromotionShown(model.promotions, message.promotionId),
                )
            }

            is EventInfoWindowMessage.OnCloseClicked -> {
                commit(
                    model,
                    batch(
                        effects.trackModalClose(event),
                        effects.closeScreen(),
                    ),
                )
            }
        }
    }

    override val view: (EventInfoWindowModel, (EventInfoWindowMessage) -> Unit) -> EventInfoWindowProps = { model, dispatch ->
        EventInfoWindowProps(
            event = model.event,
            isHiddenEvent = model.isHiddenEvent,
            promotions = model.promotions,
            onPerformerClicked = { performer ->
                dispatch(EventInfoWindowMessage.OnPerformerClicked(performer))
            },
            onPromotionShown = { promotion ->
                dispatch(EventInfoWindowMessage.OnPromotionShown(promotion.id))
            },
            isTracked = model.isTracked,
            trackingError = model.trackingError,
            onTrackToggleClicked = {
                dispatch(EventInfoWindowMessage.OnTrackToggleClicked)
            },
            onDismissError = {
                dispatch(EventInfoWindowMessage.OnDismissError)
            },
            onShareClicked = {
                dispatch(EventInfoWindowMessage.OnShareClicked)
            },
            onGetDirectionsClicked = {
                dispatch(EventInfoWindowMessage.OnGetDirectionsClicked)
            },
            onMoreEventsClicked = {
                dispatch(EventInfoWindowMessage.OnMoreEventsClicked)
            },
            onCloseClicked = {
                dispatch(EventInfoWindowMessage.OnCloseClicked)
            },
        )
    }

    /**
     * Each invoke resolves a fresh effects instance from its factory and builds a new presentation
     * around it.
     */
    @Deprecated("Metro compatibility")
    class MetroFactory(val effects: EventInfoWindowEffects.MetroFactory) : Provider<EventInfoWindowPresentation> {
        override fun invoke() = EventInfoWindowPresentation(effects())
    }
}
