/*
 * Drives a two-step screen as a message-driven presentation: first a list of performer and venue
 * groupings with their seat sets, then the events of one chosen seat set. `init` starts the
 * groupings load, and `update` folds each message into two independent submodels. The seat set
 * submodel holds the groupings, and the ticket group submodel holds the chosen keys and their
 * detailed response. `view` turns both into props whose callbacks dispatch messages back into
 * `update`. The ticket group screen is only built while the seat set submodel is Loaded, because
 * its selection keys are resolved against that loaded list. Most messages only emit analytics
 * through `trackerEffects` and leave the model unchanged.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionEventProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionPerformerVenueGroupingsProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.bulkeventselection.presentation.props.TicketGroupSelectionShownCallback
import com.galrotro.android.bulkticketsale.presentation.props.BulkErrorProps
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.java.tracker.TsmEnumSellEventSelectionItemType
import com.galrotro.java.tracker.TsmEnumSellPageType
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.toImmutableList
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * All four dependencies come through the constructor. `effects` makes the load effects, and
 * `trackerEffects` makes the analytics effects. `logger` records load failures, and
 * `windowInsetsConfig` is only read into the final props.
 */
@Inject
public class BulkEventSelectionPresentation(
    val effects: BulkEventSelectionEffects,
    val trackerEffects: BulkEventSelectionTrackerEffects,
    val logger: Logger,
    val windowInsetsConfig: WindowInsetsConfig,
) : OolongPresentation<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps> {

    /**
     * Only issues the groupings load and does not touch the model. The starting model's seat set
     * state is whatever the caller supplies, and `view` draws Uninitialized and Loading the same
     * way.
     */
    override val init: (model: BulkEventSelectionModel) -> Effect<BulkEventSelectionMessage> = {
        effects.loadPerformerVenueGroupings()
    }

    /**
     * Returns the next model paired with one effect and performs no work itself. Load results
     * arrive later as the Loaded or FailedToLoad messages. States that the flow should never reach
     * throw through `error`, which raises IllegalStateException.
     */
    override val update: (message: BulkEventSelectionMessage, model: BulkEventSelectionModel) -> Pair<BulkEventSelectionModel, Effect<BulkEventSelectionMessage>> = update@{ message, model ->
        val ticketGroupSelectionModelState = model.ticketGroupSelectionModel
        // The `when` is used as the lambda's value, so every message type must have a branch.
        // Early exits use `return@update` to yield a pair directly.
        when (message) {
            is BulkEventSelectionMessage.PerformerVenueGroupingLoaded -> {
                // The response carries both the groupings list and an optional open status
                // describing domains that could not answer.
                val performerVenueGroupings = message.response.performerVenueGroupings
                val openStatus = message.response.openStatus
                // A null open status means nothing is reported as unavailable. For example, no
                // failed domains and one domain in maintenance gives true, while both lists empty
                // gives false.
                val includesUnavailableDomains = if (openStatus != null) {
                    openStatus.domainsFailed.isNotEmpty() || openStatus.domainsInMaintenance.isNotEmpty()
                } else false

                // Replaces the whole seat set state, including after a retry. The ticket group
                // submodel is left untouched, so any selection already in progress survives a
                // reload.
                model.copy(seatSetSelectionModel = BulkEventSelectionModel.SeatSetSelectionModel.Loaded(performerVenueGroupings, includesUnavailableDomains)) to none()
            }

            is BulkEventSelectionMessage.UserTappedSeatSetGrouping -> {
                // Tapping a grouping is only valid once groupings are loaded. In any other seat
                // set state the `else` branch throws.
                when (val seatSetSelectionModelState = model.seatSetSelectionModel) {
                    is BulkEventSelectionModel.SeatSetSelectionModel.Loaded -> {
                        // A missing args value clears the ticket group selection
                        val args = message.args ?: return@update model.copy(ticketGroupSelectionModel = BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized) to none()
                        // A null domain id is carried into the Loading state as-is and only
                        // converted for the load call below.
                        val domainId = args.domainId
                        val seatSetGroupingKey = args.seatSetGroupingKey
                        val performerVenueGroupingKey = args.performerVenueGroupingKey
                        // The tapped keys must exist in the loaded list. If either lookup misses,
                        // `error` throws instead of starting a load for an unknown grouping.
                        val performerVenueGrouping = seatSetSelectionModelState.performerVenueGroupings.find { it.performerVenueGroupingKey == performerVenueGroupingKey }
                            ?: error("Could not find performer venue grouping with key $performerVenueGroupingKey")
                        // The seat set grouping is looked up only to feed its row, section and
                        // event count to the analytics call below.
                        val seatSetGrouping = performerVenueGrouping.seatSetGroupings.find { it.seatSetGroupingKey == seatSetGroupingKey }
                            ?: error("Could not find seat set grouping with key $seatSetGroupingKey")
                        // The Loading state records the keys and domain id. The
                        // SeatSetGroupingLoaded branch later compares against these keys to accept
                        // only the matching response, and a retry reuses them to reissue the same
                        // load.
                        val updatedModel = model.copy(
                            ticketGroupSelectionModel = BulkEventSelectionModel.TicketGroupSelectionModel.Loading(
                                performerVenueGroupingKey = performerVenueGroupingKey,
                                seatSetGroupingKey = seatSetGroupingKey,
                                domainId = domainId,
                            )
                        )
                        // `batch` runs the detail load and the interaction analytics together.
                        // `orEmpty` turns a null domain id into an empty string for the loader,
                        // while the model keeps the null.
                        val effect = batch(
                            effects.loadSeatSetGroupings(
                                performerVenueGroupingKey = performerVenueGroupingKey,
                                seatSetGroupingKey = seatSetGroupingKey,
                                domainId = domainId.orEmpty(),
                            ),
                            trackerEffect(
                                trackerEffects.onSellEventGroupInteract.sellEventGroupInteractEffect(
                                    performerId = performerVenueGrouping.primaryPerformer.id,
                                    row = seatSetGrouping.row,
                                    section = seatSetGrouping.section,
                                    totalEvents = seatSetGrouping.numberOfEvents.toBigDecimal(),
                                )
                            )
                        )
                        // Tapping a second grouping while one is loading overwrites the Loading
                        // keys. The earlier response then fails the key check in
                        // SeatSetGroupingLoaded and is dropped.
                        updatedModel to effect
                    }

                    else -> error("User tapped seat set grouping before seat set selection model was loaded")
                }
            }

            is BulkEventSelectionMessage.SeatSetGroupingLoaded -> {
                // The response identifies itself by its own keys, not by the request. Those keys
                // are what the stale check below compares with the Loading state.
                val performerVenueGroupingKey = message.response.performerVenueGrouping.performerVenueGroupingKey
                // The seat set key is read from the first seat set grouping in the response, so
                // the response must hold at least one. `first()` throws NoSuchElementException on
                // an empty list.
                val seatSetGroupingKey = message.response.performerVenueGrouping.seatSetGroupings.first().seatSetGroupingKey
                // A response for a selection that is no longer loading is ignored.
                if (ticketGroupSelectionModelState !is BulkEventSelectionModel.TicketGroupSelectionModel.Loading ||
                    ticketGroupSelectionModelState.performerVenueGroupingKey != performerVenueGroupingKey ||
                    ticketGroupSelectionModelState.seatSetGroupingKey != seatSetGroupingKey
                ) return@update model to none()
                // Only a match on both keys reaches this point. The domain id stored here comes
                // from the response, not from the Loading state, so it can differ when the request
                // was sent with a null id.
                val updatedModel = model.copy(
                    ticketGroupSelectionModel = BulkEventSelectionModel.TicketGroupSelectionModel.Loaded(
                        seatSetGroupingKey = seatSetGroupingKey,
                        performerVenueGroupingKey = performerVenueGroupingKey,
                        domainId = message.response.performerVenueGrouping.domainId,
                        performerVenueGroupings = message.response.performerVenueGrouping,
                    )
                )

                // No follow-up effect is needed. Showing the loaded screen triggers its own
                // analytics through the view's `onShown` callback.
                updatedModel to none()
            }

            is BulkEventSelectionMessage.PerformerVenueGroupingFailedToLoad -> {
                // The failure is logged and also kept in the model, so the error screen can build
                // its props from it.
                logger.e("BulkEventSelectionPresentation", "Error loading seat performer venue groupings", message.failure)
                // The seat set state becomes Failure while the ticket group state is left as it
                // was. `view` then shows the ticket group screen as Uninitialized because the seat
                // set list is gone.
                model.copy(seatSetSelectionModel = BulkEventSelectionModel.SeatSetSelectionModel.Failure(message.failure)) to none()
            }

            is BulkEventSelectionMessage.SeatSetGroupingFailedToLoad -> {
                // The failure is logged even when it is then ignored as stale.
                logger.e("BulkEventSelectionPresentation", "Error loading seat set groupings", message.failure)
                // Any Initialized state (Loading, Loaded or Failure) is turned into Failure with
                // the same keys and domain id. The retry branch can then rebuild the request from
                // this Failure state.
                when (ticketGroupSelectionModelState) {
                    is BulkEventSelectionModel.TicketGroupSelectionModel.Initialized -> {
                        val updatedModel = model.copy(
                            ticketGroupSelectionModel = BulkEventSelectionModel.TicketGroupSelectionModel.Failure(
                                performerVenueGroupingKey = ticketGroupSelectionModelState.performerVenueGroupingKey,
                                seatSetGroupingKey = ticketGroupSelectionModelState.seatSetGroupingKey,
                                domainId = ticketGroupSelectionModelState.domainId,
                                failure = message.failure,
                            )
                        )
                        // Unlike SeatSetGroupingLoaded, this branch does not compare keys. A late
                        // failure can therefore replace a newer selection that has the same state
                        // family.
                        updatedModel to none()
                    }

                    // A seat set failure with no selection in progress belongs to a selection
                    // that was left, and is ignored.
                    BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized ->
                        model to none()
                }
            }

            // Sent by the seat set error screen's retry callback built in `view`.
            BulkEventSelectionMessage.UserTappedRetryLoadingPerformerVenueGroupings -> {
                // Moves to Loading so the view drops the error screen, and issues the same load
                // effect as `init`.
                model.copy(seatSetSelectionModel = BulkEventSelectionModel.SeatSetSelectionModel.Loading) to effects.loadPerformerVenueGroupings()
            }

            // Sent by the ticket group error screen's retry callback built in `view`.
            BulkEventSelectionMessage.UserTappedRetryLoadingSeatSets -> {
                // Any Initialized state is accepted here, including Loaded, and the keys are
                // reused to load the same seat set again.
                when (ticketGroupSelectionModelState) {
                    is BulkEventSelectionModel.TicketGroupSelectionModel.Initialized -> {
                        // Returning to Loading makes a later SeatSetGroupingLoaded with these keys
                        // pass the stale check.
                        val updatedModel = model.copy(
                            ticketGroupSelectionModel = BulkEventSelectionModel.TicketGroupSelectionModel.Loading(
                                performerVenueGroupingKey = ticketGroupSelectionModelState.performerVenueGroupingKey,
                                seatSetGroupingKey = ticketGroupSelectionModelState.seatSetGroupingKey,
                                domainId = ticketGroupSelectionModelState.domainId,
                            )
                        )
                        // As in the tap branch, a null domain id is sent as an empty string while
                        // the model keeps the null. No analytics are sent on retry.
                        val effect = effects.loadSeatSetGroupings(
                            performerVenueGroupingKey = ticketGroupSelectionModelState.performerVenueGroupingKey,
                            seatSetGroupingKey = ticketGroupSelectionModelState.seatSetGroupingKey,
                            domainId = ticketGroupSelectionModelState.domainId.orEmpty(),
                        )
                        // The pair is the new Loading model plus the reissued detail load.
                        updatedModel to effect
                    }

                    // A retry with no selection has nothing to reload, so `error` throws.
                    BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized ->
                        error("UserTappedRetryLoadingSeatSets message received before ticket group selection model was initialized")
                }
            }

            is BulkEventSelectionMessage.SeatSetSelectionScreenShown -> {
                // Dispatched from the seat set screen's `onShown` callback and tracked as the
                // EVENT_GROUP page.
                val effect = trackerEffect(trackerEffects.onSellShow.sellShowEffect(pageType = TsmEnumSellPageType.EVENT_GROUP))
                model to effect
            }

            is BulkEventSelectionMessage.PerformerVenueGroupingsShown -> {
                // This tracker call already returns an effect of the screen's message type. It is
                // therefore returned directly rather than wrapped by `trackerEffect`.
                val effect = trackerEffects.trackSeatSetGroupingsShown(message.performerVenueGroupings)
                model to effect
            }

            is BulkEventSelectionMessage.TicketGroupSelectionScreenShown -> {
                // Tracked as the EVENT_SELECTION page. The count is converted to Long, and the
                // error screen's `onShown` sends zero here.
                val effect = trackerEffect(trackerEffects.onSellShow.sellShowEffect(pageType = TsmEnumSellPageType.EVENT_SELECTION, quantityOfEvents = message.eventCount.toLong()))
                model to effect
            }

            is BulkEventSelectionMessage.UserToggledEvent -> {
                // The checkbox state picks the item type: checked sends SELECT_EVENT and unchecked
                // sends DESELECT_EVENT. The event id and the total event count are passed along
                // with it.
                val effect = trackerEffect(
                    trackerEffects.onSellEventSelectionInteract.sellEventSelectionInteractEffect(
                        eventId = message.eventId,
                        itemType = if (message.checked) TsmEnumSellEventSelectionItemType.SELECT_EVENT else TsmEnumSellEventSelectionItemType.DESELECT_EVENT,
                        quantityOfEvents = message.totalEventCount.toLong(),
                    )
                )

                // Event selection itself is not stored in this model. Only the analytics effect
                // results.
                model to effect
            }

            is BulkEventSelectionMessage.SearchFieldFocused -> {
                // A search focus sends SEARCH_FOCUS with the total event count and no event id.
                val effect = trackerEffect(
                    trackerEffects.onSellEventSelectionInteract.sellEventSelectionInteractEffect(
                        itemType = TsmEnumSellEventSelectionItemType.SEARCH_FOCUS,
                        quantityOfEvents = message.totalEventCount.toLong(),
                    )
                )

                // The model is unchanged, and only analytics are emitted.
                model to effect
            }

            is BulkEventSelectionMessage.SearchResultsReturned -> {
                // A search result sends SEARCH_RETURN with both the total count and the number of
                // visible results.
                val effect = trackerEffect(
                    trackerEffects.onSellEventSelectionInteract.sellEventSelectionInteractEffect(
                        quantityOfEvents = message.totalEventCount.toLong(),
                        itemType = TsmEnumSellEventSelectionItemType.SEARCH_RETURN,
                        totalResults = message.resultCount.toLong(),
                    )
                )

                // As with the other analytics messages, the model passes through unchanged.
                model to effect
            }
        }
    }

    /**
     * Rebuilds the whole props tree from the model on each call. Every callback closes over
     * `dispatcher`, so user actions and screen appearances come back to `update` as messages.
     */
    override val view: (model: BulkEventSelectionModel, dispatcher: (BulkEventSelectionMessage) -> Unit) -> BulkEventSelectionProps = { model, dispatcher ->
        val seatSetSelectionScreenProps = BulkEventSelectionSeatSetSelectionProps(
            performerVenueGroupingsProps = when (val seatSetSelection = model.seatSetSelectionModel) {
                is BulkEventSelectionModel.SeatSetSelectionModel.Loading,
                is BulkEventSelectionModel.SeatSetSelectionModel.Uninitialized,
                -> BulkEventSelectionPerformerVenueGroupingsProps.Loading

                is BulkEventSelectionModel.SeatSetSelectionModel.Loaded -> {
                    // Each grouping prefers the official logo's small image and falls back to the
                    // performer image. Each seat set row's `eventCount` is the size of its events
                    // list, while the tap analytics use `numberOfEvents` instead.
                    val groupingsProps = seatSetSelection.performerVenueGroupings.map { performerVenueGrouping ->
                        BulkEventSelectionPerformerVenueGroupingProps(
                            domainId = performerVenueGrouping.domainId,
                            performerVenueGroupingKey = performerVenueGrouping.performerVenueGroupingKey,
                            imageUrl = performerVenueGrouping.primaryPerformer.officialLogo?.smallImageUrl ?: performerVenueGrouping.primaryPerformer.image,
                            performerDescription = performerVenueGrouping.primaryPerformer.name,
                            venueDescription = performerVenueGrouping.venue.name,
                            seatSetGroupings = performerVenueGrouping.seatSetGroupings.map { seatSetWrapper ->
                                BulkEventSelectionSeatSetProps.Abbreviated(
                                    eventCount = seatSetWrapper.events.size,
                                    seatSetGroupingId = seatSetWrapper.seatSetGroupingKey,
                                    section = seatSetWrapper.section,
                                    row = seatSetWrapper.row,
                                    startSeat = seatSetWrapper.startingSeat,
                                    endSeat = seatSetWrapper.endingSeat,
                                )
                            }.toImmutableList()
                        )
                    }.toImmutableList()

                    // The trailing lambda is the groupings' shown callback. It sends the raw model
                    // groupings back so the tracker can report them.
                    BulkEventSelectionPerformerVenueGroupingsProps.Loaded(
                        includesUnavailableDomains = seatSetSelection.includesUnavailableDomains,
                        venueGroupings = groupingsProps,
                    ) {
                        // The message carries model groupings, not props, because
                        // `trackSeatSetGroupingsShown` works from the model data.
                        dispatcher(BulkEventSelectionMessage.PerformerVenueGroupingsShown(seatSetSelection.performerVenueGroupings))
                    }
                }

                is BulkEventSelectionModel.SeatSetSelectionModel.Failure -> {
                    // The error props get a completion callback that dispatches the groupings
                    // retry message, which puts the seat set state back into Loading.
                    val errorProps = BulkErrorProps.mapToProps(
                        failure = seatSetSelection.failure,
                        onChangeComplete = {
                            dispatcher(BulkEventSelectionMessage.UserTappedRetryLoadingPerformerVenueGroupings)
                        }
                    )

                    // Only the error props are needed here. No groupings exist in this state.
                    BulkEventSelectionPerformerVenueGroupingsProps.Failure(
                        errorProps = errorProps,
                    )
                }
            },
            onShown = {
                dispatcher(BulkEventSelectionMessage.SeatSetSelectionScreenShown)
            },
        )

        val ticketGroupSelectionProps = when (val seatSetSelection = model.seatSetSelectionModel) {
            is BulkEventSelectionModel.SeatSetSelectionModel.Loading,
            is BulkEventSelectionModel.SeatSetSelectionModel.Uninitialized,
            is BulkEventSelectionModel.SeatSetSelectionModel.Failure,
            -> BulkEventSelectionTicketGroupSelectionProps.Uninitialized

            is BulkEventSelectionModel.SeatSetSelectionModel.Loaded -> {
                // This is reached only with a Loaded seat set list, which the Initialized branch
                // needs in order to resolve its keys.
                when (val ticketGroupSelection = model.ticketGroupSelectionModel) {
                    // With no selection, the ticket group screen stays empty even though groupings
                    // are loaded.
                    BulkEventSelectionModel.TicketGroupSelectionModel.Uninitialized -> BulkEventSelectionTicketGroupSelectionProps.Uninitialized
                    is BulkEventSelectionModel.TicketGroupSelectionModel.Initialized -> {
                        // get seat set from seat set selection
                        val performerVenueGrouping = seatSetSelection.performerVenueGroupings.find { it.performerVenueGroupingKey == ticketGroupSelection.performerVenueGroupingKey }
                            ?: error("PerformerVenueGrouping not found for PerformerVenueGroupingKey ${ticketGroupSelection.performerVenueGroupingKey}")

                        // Both lookups throw through `error` if the selection's keys are no longer
                        // in the loaded list. The matched seat set supplies the header used by
                        // Loading, Loaded and Failure.
                        val seatSetGrouping = performerVenueGrouping.seatSetGroupings.find { it.seatSetGroupingKey == ticketGroupSelection.seatSetGroupingKey }
                            ?: error("SeatSetGrouping not found for key ${ticketGroupSelection.seatSetGroupingKey}")

                        // Loading and Failure show only the header taken from the seat set list.
                        // Loaded builds full event rows from the response. Loading and Loaded use
                        // `TicketGroupSelectionShownCallback` for their shown callback, while
                        // Failure reports zero events directly. An event row's image comes from
                        // its secondary performer and is null when the event has none.
                        when (ticketGroupSelection) {
                            is BulkEventSelectionModel.TicketGroupSelectionModel.Loading -> BulkEventSelectionTicketGroupSelectionProps.Loading(
                                performerDescription = performerVenueGrouping.primaryPerformer.name,
                                section = seatSetGrouping.section,
                                row = seatSetGrouping.row,
                                startSeat = seatSetGrouping.startingSeat,
                                endSeat = seatSetGrouping.endingSeat,
                                onShown = TicketGroupSelectionShownCallback(
                                    dispatcher,
                                    seatSetGrouping,
                                ),
                                onSearchFieldFocused = { totalCount ->
                                    dispatcher(BulkEventSelectionMessage.SearchFieldFocused(totalEventCount = totalCount))
                                },
                                onSearchResultsReturned = { totalCount, visibleCount ->
                                    dispatcher(BulkEventSelectionMessage.SearchResultsReturned(totalEventCount = totalCount, resultCount = visibleCount))
                                },
                            )

                            is BulkEventSelectionModel.TicketGroupSelectionModel.Loaded -> BulkEventSelectionTicketGroupSelectionProps.Loaded(
                                performerVenueGroupingProps = BulkEventSelectionPerformerVenueGroupingProps(
                                    domainId = ticketGroupSelection.performerVenueGroupings.domainId,
                                    performerDescription = ticketGroupSelection.performerVenueGroupings.primaryPerformer.name,
                                    venueDescription = ticketGroupSelection.performerVenueGroupings.venue.name,
                                    performerVenueGroupingKey = ticketGroupSelection.performerVenueGroupings.performerVenueGroupingKey,
                                    imageUrl = ticketGroupSelection.performerVenueGroupings.primaryPerformer.officialLogo?.smallImageUrl ?: ticketGroupSelection.performerVenueGroupings.primaryPerformer.image,
                                    seatSetGroupings = ticketGroupSelection.performerVenueGroupings.seatSetGroupings.map { seatSetWrapper ->
                                        BulkEventSelectionSeatSetProps.Full(
                                            seatSetGroupingId = seatSetWrapper.seatSetGroupingKey,
                                            section = seatSetWrapper.section,
                                            row = seatSetWrapper.row,
                                            startSeat = seatSetWrapper.startingSeat,
                                            endSeat = seatSetWrapper.endingSeat,
                                            eventCount = seatSetWrapper.events.size,
                                            events = seatSetWrapper.events.map { event ->
                                                BulkEventSelectionEventProps(
                                                    eventId = event.id,
                                                    ticketGroupId = event.ticketGroupId,
                                                    title = event.shortTitle,
                                                    date = if (!event.dateTimeTbd && !event.dateTbd && !event.timeTbd) {
                                                        // A scheduled date and time is shown only when all
                                                        // three TBD flags are false. For example,
                                                        // dateTimeTbd=false, dateTbd=false, timeTbd=false
                                                        // gives ScheduledDateTime.
                                                        Event.DateTime.ScheduledDateTime(event.dateTimeLocal)
                                                    } else if (!event.dateTbd && event.timeTbd) {
                                                        // This branch does not check dateTimeTbd. So
                                                        // dateTimeTbd=true, dateTbd=false, timeTbd=true
                                                        // still gives TimeTbd with the local date and time.
                                                        Event.DateTime.TimeTbd(event.dateTimeLocal)
                                                    } else {
                                                        // Every other mix lands here. Examples are
                                                        // dateTbd=true, or dateTimeTbd=true with both other
                                                        // flags false.
                                                        Event.DateTime.DateTbdTimeTbd
                                                    },
                                                    resaleEligibility = when {
                                                        // `allSellable` is checked before `anySellable`, so
                                                        // an event with both flags true counts as fully
                                                        // sellable. The party flag only picks the in-party
                                                        // variant.
                                                        event.allSellable -> {
                                                            if (event.hasParty) BulkEventSelectionEventProps.ResaleEligibility.Sellable.FullySellableInParty
                                                            else BulkEventSelectionEventProps.ResaleEligibility.Sellable.FullySellable
                                                        }

                                                        // Reached only when not all seats are sellable but
                                                        // at least one is. If neither flag holds, the event
                                                        // becomes Unsellable.
                                                        event.anySellable -> {
                                                            // Collects the `seat` value of each seat marked not
                                                            // sellable. For example, seats A1 sellable, A2 not
                                                            // and A3 not give [A2, A3].
                                                            val unSellableSeats = event.seats.filter { !it.sellable }.map { it.seat }
                                                            // The list is copied into a new ArrayList for the
                                                            // props. The party flag again selects the in-party
                                                            // variant.
                                                            if (event.hasParty) BulkEventSelectionEventProps.ResaleEligibility.Sellable.PartiallySellable.SomeSeatsSellableInParty(nonSellableSeats = ArrayList(unSellableSeats))
                                                            else BulkEventSelectionEventProps.ResaleEligibility.Sellable.PartiallySellable.SomeSeatsSellable(nonSellableSeats = ArrayList(unSellableSeats))
                                                        }

                                                        else -> BulkEventSelectionEventProps.ResaleEligibility.Unsellable
                                                    },
                                                    imageUrl = event.secondaryPerformer?.officialLogo?.smallImageUrl ?: event.secondaryPerformer?.image,
                                                )
                                            }.toImmutableList()
                                        )
                                    }.toImmutableList(),
                                ),
                                performerDescription = performerVenueGrouping.primaryPerformer.name,
                                section = seatSetGrouping.section,
                                row = seatSetGrouping.row,
                                startSeat = seatSetGrouping.startingSeat,
                                endSeat = seatSetGrouping.endingSeat,
                                onShown = TicketGroupSelectionShownCallback(
                                    dispatcher,
                                    seatSetGrouping,
                                ),
                                onSearchResultsReturned = { totalCount, visibleCount ->
                                    dispatcher(
                                        BulkEventSelectionMessage.SearchResultsReturned(
                                            totalEventCount = totalCount,
                                            resultCount = visibleCount,
                                        )
                                    )
                                },
                                onSearchFieldFocused = { totalCount ->
                                    dispatcher(
                                        BulkEventSelectionMessage.SearchFieldFocused(
                                            totalEventCount = totalCount
                                        )
                                    )
                                },
                                onUserToggledEvent = { id, isChecked, totalEventCount ->
                                    dispatcher(
                                        BulkEventSelectionMessage.UserToggledEvent(
                                            eventId = id,
                                            checked = isChecked,
                                            totalEventCount = totalEventCount,
                                        )
                                    )
                                },
                            )

                            is BulkEventSelectionModel.TicketGroupSelectionModel.Failure -> {
                                // Same error mapping as the groupings failure, but its completion
                                // callback dispatches the seat set retry, which reloads with the
                                // stored keys.
                                val errorProps = BulkErrorProps.mapToProps(
                                    failure = ticketGroupSelection.failure,
                                    onChangeComplete = {
                                        dispatcher(BulkEventSelectionMessage.UserTappedRetryLoadingSeatSets)
                                    }
                                )

                                // The header fields still come from the loaded seat set list, so
                                // the error screen keeps naming the chosen performer and seats.
                                BulkEventSelectionTicketGroupSelectionProps.Failure(
                                    errorProps = errorProps,
                                    performerDescription = performerVenueGrouping.primaryPerformer.name,
                                    section = seatSetGrouping.section,
                                    row = seatSetGrouping.row,
                                    startSeat = seatSetGrouping.startingSeat,
                                    endSeat = seatSetGrouping.endingSeat,
                                    onShown = {
                                        dispatcher(BulkEventSelectionMessage.TicketGroupSelectionScreenShown(eventCount = 0))
                                    },
                                    onSearchFieldFocused = { totalCount ->
                                        dispatcher(BulkEventSelectionMessage.SearchFieldFocused(totalEventCount = totalCount))
                                    },
                                    onSearchResultsReturned = { totalCount, visibleCount ->
                                        dispatcher(BulkEventSelectionMessage.SearchResultsReturned(totalEventCount = totalCount, resultCount = visibleCount))
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        BulkEventSelectionProps(
            seatSetSelectionProps = seatSetSelectionScreenProps,
            ticketGroupSelectionProps = ticketGroupSelectionProps,
            { args ->
                dispatcher(BulkEventSelectionMessage.UserTappedSeatSetGrouping(args))
            },
            { ticketGroupId: String ->
                when (val ticketGroupSelection = model.ticketGroupSelectionModel) {
                    is BulkEventSelectionModel.TicketGroupSelectionModel.Loaded -> {
                        // Flattens the events of every seat set grouping in the loaded response
                        // and takes the first one whose ticket group id matches.
                        val event = ticketGroupSelection.performerVenueGroupings.seatSetGroupings
                            .flatMap { it.events }
                            .find { it.ticketGroupId == ticketGroupId }
                        // A missing match throws IllegalArgumentException through
                        // `requireNotNull`, so callers must pass an id taken from the loaded
                        // events.
                        requireNotNull(event) { "No event found that contained ticket group id $ticketGroupId" }
                        // Null entries are dropped from the ticket ids. In any state other than
                        // Loaded, the `else` branch throws instead.
                        TicketGroupMeta(ticketGroupId = ticketGroupId, eventId = event.id, ticketIds = event.ticketIds.filterNotNull())
                    }

                    else -> error("Attempted to build ticket group meta while not in a Loaded state")
                }
            },
            shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets
        )
    }
}

/**
 * The tracker services' effects only send analytics and never dispatch, so each is adapted to
 * the screen's message type as it is.
 */
private fun trackerEffect(effect: suspend CoroutineScope.((Any?) -> Unit) -> Unit): Effect<BulkEventSelectionMessage> =
    { dispatch -> effect(this) { dispatch(it as BulkEventSelectionMessage) } }
