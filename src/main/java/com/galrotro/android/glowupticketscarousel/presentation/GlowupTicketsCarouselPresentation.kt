/*
 * Runs the ticket carousel screen as an init, update and view loop: init starts loading ticket
 * data, update turns each message and the current Model into a new Model plus an Effect, and view
 * builds Props whose callbacks send messages back into update. Most messages leave the model as it
 * is and only emit a tracking effect built from the screen args and loaded data. A few also change
 * state: the loaded groups, the focused ticket, barcode cover toggles and the wallet request. The
 * stacking mode and the show tracking for the group and the stack are decided only by the first
 * TicketDataLoaded, while allGroups is still empty.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.java.tracker.TsmEnumTicketCarouselUiOrigin
import com.galrotro.java.tracker.TsmEnumTicketDismissInteractionMethod
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionScanStatus
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUserType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketBarcodeType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketScanStatus
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.none
import com.galrotro.oolong.core.OolongPresentation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Gets its effect factories and the stack decision through injection, and holds no mutable state
 * of its own, so every result depends only on the message and the model passed in.
 */
@Inject
class GlowupTicketsCarouselPresentation(
    val effects: GlowupTicketsCarouselEffects,
    val shouldShowTicketStackLogic: ShouldShowTicketStackLogic
) : OolongPresentation<Message, Model, Props> {

    /**
     * Starts the ticket-data observation and the ticket-group load in one batch so they run side
     * by side; both use only the screen args, so nothing else in the initial model needs to be set
     * first.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        batch(
            effects.observeTicketData(model.args.eventId, model.args.ticketGroupId),
            effects.loadTicketGroup(model.args.eventId)
        )
    }

    override val update: (Message, Model) -> Next<Model, Message> = { message, model ->
        when (message) {
            is Message.TicketDataLoaded -> {
                // The stacking mode is only decided on the first load, when no groups are known yet
                val isFirstLoad = model.allGroups.isEmpty()
                // The stacking logic is asked once; later loads reuse model.mode so the layout
                // stays fixed while the data refreshes, e.g. a first load that picks Stack stays
                // in Stack even if a later load has fewer cards.
                val stackingMode = if (isFirstLoad) {
                    if (shouldShowTicketStackLogic(message.groups, message.passes)) {
                        StackMode.Stack
                    } else {
                        StackMode.SingleCarousel
                    }
                } else {
                    model.mode
                }

                // We should retrieve all passed cards as a list to display in a stack
                val nextAllCards = (message.passes + message.groups).toImmutableList()

                // A null ticket group still produces a Success state, built from a group that has
                // only the id from the args, so the single carousel does not stay in a loading
                // state.
                model.copy(
                    mode = stackingMode,
                    allGroups = nextAllCards,
                    ticketGroupAsync = Async.Success(
                        message.ticketGroup ?: EventTicketGroup(model.args.ticketGroupId)
                    ),
                    schedule = message.schedule,
                    party = message.party,
                    displayInfo = message.displayInfo
                ) to when {
                    // Show tracking runs only on the first load, so repeated data updates do not
                    // report the screen again.
                    !isFirstLoad -> none()
                    else -> {
                        // The group show event needs a loaded group; it reports that group's
                        // ticket count and its parent id, using the event id from the args when
                        // the parent id is missing.
                        val groupShowEffect: Effect<Message> = when (val ticketGroup = message.ticketGroup) {
                            null -> none()
                            else -> effects.ticketGroupShowEffectService.userTicketsTicketGroupShowEffect(
                                model.args.eventId.toLegacyEventIdOrDefault(),
                                ticketGroup.tickets.size.toLong(),
                                ticketGroup.id,
                                ticketGroup.parentIdOrFallback(model.args.eventId.value),
                                GlowupTicketsCarouselEffects.PAGE,
                                model.pageViewId.value
                            ).asEffect()
                        }

                        // Only the Stack mode reports a stack show. For example, two cards "a" and
                        // "b" with 2 and 3 tickets give quantity 5, ticketGroupIds "a,b" and the
                        // five ticket ids joined by commas, in card order.
                        val stackShowEffect: Effect<Message> = when (stackingMode) {
                            StackMode.Stack -> {
                                val cards = nextAllCards

                                val tickets = cards.flatMap { it.tickets }
                                val ticketsJoined = tickets.joinToString(",") { it.id }
                                val cardsJoined = cards.joinToString(",") { it.id }

                                effects.ticketStackShowEffectService.userTicketsTicketStackShowEffect(
                                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                                    quantity = tickets.size.toLong(),
                                    ticketGroupIds = cardsJoined,
                                    ticketIds = ticketsJoined
                                ).asEffect()
                            }

                            else -> none()
                        }

                        // Either effect may be none(), so a first load can report the group, the
                        // stack, both or neither.
                        batch(groupShowEffect, stackShowEffect)
                    }
                }
            }

            is Message.TicketGroupLoadFailed -> model.copy(
                ticketGroupAsync = Async.Failure(message.error)
            ) to none()

            is Message.TicketStackCardClicked -> model to when (
                val group = model.allGroups.find { it.id == message.ticketGroupId }
            ) {
                // A click on a card whose id is not in allGroups is not tracked, and the model
                // never changes for this message.
                null -> none()
                else -> effects.ticketStackCardClickEffectService.userTicketsTicketStackCardClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    ticketGroupId = group.id,
                    ticketId = message.ticketId,
                    ticketType = group.toTrackingTicketType()
                ).asEffect()
            }

            is Message.TicketStackDismissed -> model to
                effects.ticketStackDismissEffectService.userTicketsTicketStackDismissEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    interactionMethod = when (message.dismissMethod) {
                        // This when has no else branch, so a new DismissMethod value must be
                        // mapped here and in the carousel dismissal below.
                        DismissMethod.Button -> TsmEnumTicketDismissInteractionMethod.BUTTON
                        DismissMethod.Swipe -> TsmEnumTicketDismissInteractionMethod.SWIPE
                    }
                ).asEffect()

            is Message.TicketCarouselDismissed -> model to
                effects.ticketCarouselDismissEffectService.userTicketsTicketCarouselDismissEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    uiOrigin = when (model.mode) {
                        // The origin follows the current mode: Stack reports TICKET_STACK, and
                        // SingleCarousel reports EVENT_TICKETS.
                        StackMode.Stack -> TsmEnumTicketCarouselUiOrigin.TICKET_STACK
                        else -> TsmEnumTicketCarouselUiOrigin.EVENT_TICKETS
                    },
                    interactionMethod = when (message.dismissMethod) {
                        DismissMethod.Button -> TsmEnumTicketDismissInteractionMethod.BUTTON
                        DismissMethod.Swipe -> TsmEnumTicketDismissInteractionMethod.SWIPE
                    },
                    ticketGroupId = message.ticketGroupId,
                    ticketId = message.ticketId
                ).asEffect()

            is Message.TicketShown -> {
                // The focused ticket is stored even when no loaded group contains it; only the
                // tracking depends on the group being found.
                val group = model.groupContaining(message.ticketId)
                model.copy(focusedTicketId = message.ticketId) to when (group) {
                    null -> none()
                    else -> {
                        val party = model.party
                        // Without a party there are no claim props, so the barcode-cover flag is
                        // sent as null and the claim status is derived from null.
                        val props = party?.let {
                            PartiesClaimedProps.mapToPartiesClaimedProps(
                                it,
                                message.ticketId,
                                model.args.authUser.id
                            )
                        }
                        // A display mode that has no tracking type gives null here, and the show
                        // event is then skipped.
                        val displayType = group.displayMode.toTrackingDisplayType()
                        val ticket = group.tickets.find { it.id == message.ticketId }

                        when {
                            // Both checks guard the show event, so a missing tracking type or a
                            // ticket id absent from the group emits nothing.
                            displayType == null || ticket == null -> none()
                            else -> {
                                // Tracker barcode type matching the ticket's barcode API value, if any
                                val barcodeType = ticket.barcode?.type?.apiValue?.let { apiValue ->
                                    TsmEnumUserTicketsTicketBarcodeType.values().firstOrNull {
                                        // The barcode API value is compared with each tracker
                                        // enum's serialized name; no barcode or no match sends a
                                        // null barcode type.
                                        it.serializedName == apiValue
                                    }
                                }

                                effects.ticketShowEffectService.userTicketsTicketShowEffect(
                                    displayType,
                                    model.args.eventId.toLegacyEventIdOrDefault(),
                                    group.id,
                                    message.ticketId,
                                    group.toTrackingTicketType(),
                                    group.parentIdOrFallback(model.args.eventId.value),
                                    barcodeType,
                                    party?.id,
                                    props?.let { PartiesClaimedProps.shouldShowBarcodeCover(it) },
                                    GlowupTicketsCarouselEffects.PAGE,
                                    model.pageViewId.value,
                                    if (ticket.isScanned) {
                                        // Scan status follows the ticket's isScanned flag.
                                        TsmEnumUserTicketsTicketScanStatus.SCANNED
                                    } else {
                                        TsmEnumUserTicketsTicketScanStatus.UNSCANNED
                                    },
                                    props.toTrackingClaimStatus(),
                                    ticket.barcode?.displayValue,
                                    model.args.uiOrigin
                                ).asEffect()
                            }
                        }
                    }
                }
            }

            // Action clicks take a nullable legacy event id, while the show and stack events above
            // use the default-backed form; the active group id comes from the model.
            Message.SendClicked -> model to effects.actionClickEffectService.userTicketsActionClickEffect(
                eventId = model.args.eventId.toLegacyEventIdOrNull(),
                ticketGroupId = model.activeTicketGroupId,
                pageViewId = model.pageViewId.value,
                activityType = TsmEnumUserTicketsActionActivityType.SEND,
                itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                page = GlowupTicketsCarouselEffects.PAGE
            ).asEffect()

            // Sell emits two effects together: the generic action-click tracking and the
            // sell-specific click effect.
            Message.SellClicked -> model to batch(
                effects.actionClickEffectService.userTicketsActionClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrNull(),
                    ticketGroupId = model.activeTicketGroupId,
                    pageViewId = model.pageViewId.value,
                    activityType = TsmEnumUserTicketsActionActivityType.SELL,
                    itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                    page = GlowupTicketsCarouselEffects.PAGE
                ).asEffect(),
                effects.sellClickEffectService.sellClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrNull(),
                    page = GlowupTicketsCarouselEffects.PAGE,
                    pageViewId = model.pageViewId.value
                ).asEffect()
            )

            is Message.PartyClicked -> model to when (val party = model.party) {
                // With no party loaded, a party click is not tracked.
                null -> none()
                else -> {
                    // The signed-in user is the host only when the party host id equals the auth
                    // user id; the host gets MANAGE_PARTY with HOST, and everyone else gets
                    // VIEW_PARTY with GUEST.
                    val isPartyHost = party.host.id == model.args.authUser.id
                    val activityType = when (isPartyHost) {
                        true -> TsmEnumUserTicketsActionActivityType.MANAGE_PARTY
                        false -> TsmEnumUserTicketsActionActivityType.VIEW_PARTY
                    }
                    val userType = when (isPartyHost) {
                        true -> TsmEnumUserTicketsActionUserType.HOST
                        false -> TsmEnumUserTicketsActionUserType.GUEST
                    }

                    effects.actionClickEffectService.userTicketsActionClickEffect(
                        activityType = activityType,
                        itemType = TsmEnumUserTicketsActionItemType.BUTTON,
                        userType = userType,
                        partyId = party.id,
                        eventId = model.args.eventId.toLegacyEventIdOrNull(),
                        ticketGroupId = model.activeTicketGroupId,
                        displayValue = null,
                        page = GlowupTicketsCarouselEffects.PAGE,
                        pageViewId = model.pageViewId.value
                    ).asEffect()
                }
            }

            // Creating a party neither changes the model nor emits an effect here.
            Message.CreatePartyClicked -> model to none()

            // The notes show event needs an active ticket group; without one nothing is tracked.
            Message.InfoClicked -> model to when (val group = model.activeTicketGroup) {
                null -> none()
                else -> {
                    effects.ticketGroupNotesShowEffectService.userTicketsTicketGroupNotesShowEffect(
                        eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                        ticketGroupId = group.id,
                        ticketType = group.toTrackingTicketType(),
                        parentEventId = group.parentIdOrFallback(model.args.eventId.value),
                        page = GlowupTicketsCarouselEffects.PAGE,
                        pageViewId = model.pageViewId.value
                    ).asEffect()
                }
            }

            is Message.OnClickUnclaimedTicket -> model to effects.navigateToSharePartyLink(
                message.party.shareUrl,
                message.party.host.calculatedName,
                message.eventTitle
            )

            is Message.BarcodeCoverToggled -> {
                // The returned map is stored even when the ticket is not found, and
                // ticketsWithMetadata then prefers this toggled value over the claim-derived cover
                // default for that ticket id.
                val nextMap = model.barcodeCoversVisibilityMap.put(
                    message.ticketId,
                    message.isCoverVisible
                )

                val group = model.groupContaining(message.ticketId)
                val ticket = group?.tickets?.find {
                    it.id == message.ticketId
                }
                model.copy(
                    barcodeCoversVisibilityMap = nextMap
                ) to when {
                    // Tracking needs both the group and the ticket; the cover toggle is still kept
                    // in the model when either is missing.
                    ticket == null || group == null -> none()
                    else -> effects.actionClickEffectService.userTicketsActionClickEffect(
                        activityType = when (message.isCoverVisible) {
                            // Showing the cover reports COVER_BARCODE, and hiding it reports
                            // UNCOVER_BARCODE.
                            true -> TsmEnumUserTicketsActionActivityType.COVER_BARCODE
                            false -> TsmEnumUserTicketsActionActivityType.UNCOVER_BARCODE
                        },
                        eventId = model.args.eventId.toLegacyEventIdOrNull(),
                        ticketGroupId = group.id,
                        partyId = model.party?.id,
                        pageViewId = model.pageViewId.value,
                        barcode = ticket.barcode?.displayValue,
                        itemType = TsmEnumUserTicketsActionItemType.BARCODE,
                        displayValue = message.barcodeCoverToggleDisplayValue,
                        scanStatus = when {
                            ticket.isScanned -> TsmEnumUserTicketsActionScanStatus.SCANNED
                            else -> TsmEnumUserTicketsActionScanStatus.UNSCANNED
                        },
                        userType = null,
                        page = GlowupTicketsCarouselEffects.PAGE
                    ).asEffect()
                }
            }

            // The PDF download uses the active group together with the event id and the page view
            // id; with no active group nothing happens.
            Message.OnBarcodeClick -> model to when (val group = model.activeTicketGroup) {
                null -> none()
                else -> effects.downloadPdf(group, model.args.eventId, model.pageViewId.value)
            }

            is Message.GoogleWalletClicked -> {
                // The wallet state moves to Loading at the same time as the click is tracked and
                // the URI fetch starts; the received and error messages below then end this
                // Loading state.
                model.copy(googleWalletAsync = Async.Loading) to batch(
                    effects.actionClickEffectService.userTicketsActionClickEffect(
                        eventId = model.args.eventId.toLegacyEventIdOrNull(),
                        ticketGroupId = model.activeTicketGroupId,
                        pageViewId = model.pageViewId.value,
                        activityType = TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS,
                        itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                        page = GlowupTicketsCarouselEffects.PAGE
                    ).asEffect(),
                    effects.fetchGoogleWalletUri(message.walletUrl)
                )
            }

            is Message.GoogleWalletUriReceived -> {
                // The fetched URI is held as Success until the view reports it consumed.
                model.copy(googleWalletAsync = Async.Success(message.uri)) to none()
            }

            is Message.GoogleWalletError -> {
                // A fetch error is held as Failure in the same way, replacing the Loading state.
                model.copy(googleWalletAsync = Async.Failure(message.error)) to none()
            }

            // Going back to Uninitialized clears the held result once the view has handled it.
            Message.GoogleWalletConsumed -> model.copy(googleWalletAsync = Async.Uninitialized) to none()
        }
    }

    /**
     * Runs a tracking effect inside the carousel runtime; tracking sends no messages back.
     */
    private fun (suspend CoroutineScope.((Any?) -> Unit) -> Any?).asEffect(): Effect<Message> =
        { this@asEffect(this) {} }

    /**
     * Wraps each ticket of [group] with its owner, seat attributes, party claim and barcode props.
     */
    private fun Model.ticketsWithMetadata(group: EventTicketGroup): List<TicketWithMetadata> =
        group.tickets.map { ticket ->
            // Only tickets of a party have claim props; the claiming user owns the ticket.
            val claimedProps = party?.let {
                // The auth user id is passed so the mapping can tell a ticket claimed by this user
                // apart from one claimed by a guest.
                PartiesClaimedProps.mapToPartiesClaimedProps(it, ticket.id, args.authUser.id)
            }
            // Reserved and claimed tickets take their claimant as owner; an unclaimed ticket, or
            // one outside a party, has no owner, and ownerId then falls back to the auth user id.
            val owner = when (claimedProps) {
                is PartiesClaimedProps.Reserved -> claimedProps.user
                is PartiesClaimedProps.ClaimedByYou -> claimedProps.user
                is PartiesClaimedProps.ClaimedByGuest -> claimedProps.user
                PartiesClaimedProps.Unclaimed, null -> null
            }
            // Barcode colors fall back to a default Colors() when no display info has been loaded.
            TicketWithMetadata(
                ticket = ticket,
                ticketGroup = group,
                ownerId = owner?.id ?: args.authUser.id,
                // An unclaimed party ticket has no owner name yet; a ticket outside a party
                // belongs to the signed-in user.
                ownerName = owner?.toFormattedName() ?: if (claimedProps == null) {
                    // Blank name parts are dropped, e.g. first name "Ana" with a blank last name
                    // gives "Ana", and a user with no usable name parts gives null.
                    listOfNotNull(args.authUser.firstName, args.authUser.lastName)
                        .filter { it.isNotBlank() }
                        .joinToString(" ")
                        .takeIf { it.isNotEmpty() }
                } else {
                    // A party ticket with no owner, such as an unclaimed one, shows no owner name.
                    null
                },
                seatAttributes = ticket.ticketFaceFieldMeta?.seatAttributes.orEmpty().toImmutableList(),
                partiesClaimedProps = claimedProps,
                barcodeProps = TicketWithMetadata.BarcodeProps(
                    displayMode = group.displayMode,
                    colors = displayInfo?.colors ?: Colors(),
                    // A toggled cover keeps the user's choice; otherwise the claim decides.
                    coverProps = claimedProps?.let {
                        TicketWithMetadata.BarcodeProps.CoverProps(
                            isCoverVisible = barcodeCoversVisibilityMap[ticket.id]
                                ?: PartiesClaimedProps.shouldShowBarcodeCover(it),
                        )
                    },
                    isScanned = ticket.isScanned,
                    text = ticket.barcode?.displayValue,
                    isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY,
                    availableOffline = ticket.isAvailableOffline(),
                ),
                party = party,
                eventTitle = displayInfo?.title,
                schedule = schedule,
            )
        }

    /**
     * Rebuilds Props from the model on each render; each callback object gets an index that must
     * match the branch of its own class, e.g. index 3 of the single-value sender builds
     * GoogleWalletClicked, so changing an index changes which message a callback sends.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model, send ->
        Props(
            eventId = model.args.eventId,
            mode = model.mode,
            tickets = when (model.mode) {
                // Stack mode shows the tickets of every card in allGroups order, passes first.
                StackMode.Stack -> model.allGroups.flatMap { model.ticketsWithMetadata(it) }
                // The single carousel shows only the loaded group, and the list is empty while
                // that group is loading or after it has failed.
                StackMode.SingleCarousel -> model.ticketGroupAsync.successOrNull()?.let { model.ticketsWithMetadata(it) }.orEmpty()
            }.toImmutableList(),
            ticketGroupId = model.activeTicketGroupId,
            ticketGroupAsync = model.ticketGroupAsync,
            headerImageUrl = model.args.headerImageUrl,
            schedule = model.schedule,
            party = model.party,
            googleWalletAsync = model.googleWalletAsync,
            onTicketShown = GlowupTicketsCarouselPresentationLambda3(0, send),
            onGoogleWalletUriReceived = GlowupTicketsCarouselPresentationLambda3(1, send),
            onGoogleWalletError = GlowupTicketsCarouselPresentationLambda3(2, send),
            onGoogleWalletClicked = GlowupTicketsCarouselPresentationLambda3(3, send),
            onTicketStackDismissed = GlowupTicketsCarouselPresentationLambda3(4, send),
            onUnclaimedTicketClicked = GlowupTicketsCarouselPresentationLambda4(0, send),
            onTicketStackCardClicked = GlowupTicketsCarouselPresentationLambda4(1, send),
            onTicketCarouselDismissed = GlowupTicketsCarouselPresentationLambda7(send),
            onSendClicked = GlowupTicketsCarouselPresentationLambda8(send, 0),
            onPartyClicked = GlowupTicketsCarouselPresentationLambda8(send, 1),
            onCreatePartyClicked = GlowupTicketsCarouselPresentationLambda8(send, 2),
            onInfoClicked = GlowupTicketsCarouselPresentationLambda8(send, 3),
            onBarcodeClick = GlowupTicketsCarouselPresentationLambda8(send, 4),
            onGoogleWalletConsumed = GlowupTicketsCarouselPresentationLambda8(send, 5),
            onSellClicked = GlowupTicketsCarouselPresentationLambda8(send, 6),
            onBarcodeCoverToggled = { ticketId, isCoverVisible, displayValue ->
                send(Message.BarcodeCoverToggled(ticketId, isCoverVisible, displayValue))
            }
        )
    }

}
