package com.galrotro.android.glowupticketscarousel.presentation

import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.domain.common.model.party.PartiesClaimedProps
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

/**
 * Oolong presentation for the tickets carousel. It builds the model from ticket data loads and
 * turns user interactions into tracking, navigation, PDF download and wallet effects.
 */
@Inject
class GlowupTicketsCarouselPresentation(
    val effects: GlowupTicketsCarouselEffects,
    val shouldShowTicketStackLogic: ShouldShowTicketStackLogic
) : OolongPresentation<Message, Model, Props> {

    /**
     * Starts the ticket data observation and the ticket group load together. A failed group load
     * arrives as TicketGroupLoadFailed.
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
                // The mode is chosen only on the first load. Later loads keep model.mode, so a
                // data refresh never switches between stack and single carousel. If a load brings
                // no passes and no groups, allGroups stays empty and the next load counts as first
                // again.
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

                // When the message has no ticket group, a placeholder built from
                // args.ticketGroupId is stored, so group still becomes Success.
                model.copy(
                    mode = stackingMode,
                    allGroups = nextAllCards,
                    group = Async.Success(
                        message.ticketGroup ?: EventTicketGroup(model.args.ticketGroupId)
                    ),
                    schedule = message.schedule,
                    party = message.party,
                    displayInfo = message.displayInfo
                ) to when {
                    // Show tracking fires only on the first load, so repeated data emissions don't
                    // send it again.
                    !isFirstLoad -> none()
                    else -> {
                        val groupShowEffect: Effect<Message> = when (val ticketGroup = message.ticketGroup) {
                            // Group show tracking needs a loaded ticket group; the placeholder is
                            // never tracked.
                            null -> none()
                            else -> effects.ticketGroupShowEffectService.userTicketsTicketGroupShowEffect(
                                model.args.eventId.toLegacyEventIdOrDefault(),
                                ticketGroup.tickets.size.toLong(),
                                ticketGroup.id,
                                ticketGroup.parentIdOrFallback(model.args.eventId.value),
                                GlowupTicketsCarouselEffects.PAGE,
                                model.pageViewId
                            )
                        }

                        // Stack show tracking is sent only when the first load picked Stack mode.
                        val stackShowEffect: Effect<Message> = when (stackingMode) {
                            StackMode.Stack -> {
                                val cards = nextAllCards

                                // Counts tickets across every card. For example, cards A (tickets
                                // 1, 2) and B (ticket 3) give ticketCount 3, cardTags "A,B" and
                                // ticketTags "1,2,3".
                                val tickets = cards.flatMap { it.tickets }
                                val ticketsJoined = tickets.joinToString(",") { it.id }
                                val cardsJoined = cards.joinToString(",") { it.id }

                                effects.ticketStackShowEffectService.userTicketsTicketStackShowEffect(
                                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                                    ticketCount = tickets.size.toLong(),
                                    cardTags = cardsJoined,
                                    ticketTags = ticketsJoined
                                )
                            }

                            else -> none()
                        }

                        // Either effect may be none(), for example a stack with no loaded ticket
                        // group.
                        batch(groupShowEffect, stackShowEffect)
                    }
                }
            }

            is Message.TicketGroupLoadFailed -> model.copy(
                group = Async.Failure(message.error)
            ) to none()

            is Message.TicketStackCardClicked -> model to when (
                val group = model.allGroups.find { it.id == message.ticketGroupId }
            ) {
                // A clicked card id that isn't in allGroups sends no tracking.
                null -> none()
                else -> effects.ticketStackCardClickEffectService.userTicketsTicketStackCardClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    ticketGroupId = group.id,
                    ticketId = message.ticketId,
                    ticketGroupType = group.toTrackingTicketType()
                )
            }

            is Message.TicketStackDismissed -> model to
                effects.ticketStackDismissEffectService.userTicketsTicketStackDismissEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    method = when (message.dismissMethod) {
                        // This when is used as an expression, so it must cover every
                        // DismissMethod. A new method needs a mapping here and in the carousel
                        // dismiss below.
                        DismissMethod.Button -> TsmEnumTicketDismissInteractionMethod.BUTTON
                        DismissMethod.Swipe -> TsmEnumTicketDismissInteractionMethod.SWIPE
                    }
                )

            is Message.TicketCarouselDismissed -> model to
                effects.ticketCarouselDismissEffectService.userTicketsTicketCarouselDismissEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                    ticketCarouselUiOrigin = when (model.mode) {
                        // Any mode other than Stack is reported as EVENT_TICKETS.
                        StackMode.Stack -> TsmEnumTicketCarouselUiOrigin.TICKET_STACK
                        else -> TsmEnumTicketCarouselUiOrigin.EVENT_TICKETS
                    },
                    method = when (message.dismissMethod) {
                        DismissMethod.Button -> TsmEnumTicketDismissInteractionMethod.BUTTON
                        DismissMethod.Swipe -> TsmEnumTicketDismissInteractionMethod.SWIPE
                    },
                    ticketGroupId = message.ticketGroupId,
                    ticketId = message.ticketId
                )

            is Message.TicketShown -> {
                // activeTicketId is updated even when no group holds the ticket; only tracking is
                // skipped then.
                val group = model.groupContaining(message.ticketId)
                model.copy(activeTicketId = message.ticketId) to when (group) {
                    null -> none()
                    else -> {
                        val party = model.party
                        // Without a party there are no claim props, so the party id and the
                        // barcode cover flag are sent as null.
                        val props = party?.let {
                            PartiesClaimedProps.mapToPartiesClaimedProps(
                                it,
                                message.ticketId,
                                model.args.authUser.id
                            )
                        }
                        val displayType = group.displayMode.toTrackingDisplayType()
                        val ticket = group.tickets.find { it.id == message.ticketId }

                        when {
                            // Tracking is skipped when the group's display mode has no tracking
                            // type or the ticket isn't in the group.
                            displayType == null || ticket == null -> none()
                            else -> {
                                // Tracker barcode type matching the ticket's barcode API value, if any
                                val barcodeType = ticket.barcode?.type?.apiValue?.let { apiValue ->
                                    TsmEnumUserTicketsTicketBarcodeType.values().firstOrNull {
                                        it.serializedName == apiValue
                                    }
                                }

                                // Arguments are positional and must stay in the service method's
                                // parameter order.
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
                                    model.pageViewId,
                                    if (ticket.isScanned) {
                                        TsmEnumUserTicketsTicketScanStatus.SCANNED
                                    } else {
                                        TsmEnumUserTicketsTicketScanStatus.UNSCANNED
                                    },
                                    props.toTrackingClaimStatus(),
                                    ticket.barcode?.displayValue,
                                    model.args.uiOrigin
                                )
                            }
                        }
                    }
                }
            }

            Message.SendClicked -> model to effects.actionClickEffectService.userTicketsActionClickEffect(
                eventId = model.args.eventId.toLegacyEventIdOrNull(),
                ticketGroupId = model.activeTicketGroupId,
                pageViewId = model.pageViewId,
                activityType = TsmEnumUserTicketsActionActivityType.SEND,
                itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                presentationUsed = GlowupTicketsCarouselEffects.PAGE
            )

            // Sell sends both the generic action click and the dedicated sell click.
            Message.SellClicked -> model to batch(
                effects.actionClickEffectService.userTicketsActionClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrNull(),
                    ticketGroupId = model.activeTicketGroupId,
                    pageViewId = model.pageViewId,
                    activityType = TsmEnumUserTicketsActionActivityType.SELL,
                    itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                    presentationUsed = GlowupTicketsCarouselEffects.PAGE
                ),
                effects.sellClickEffectService.sellClickEffect(
                    eventId = model.args.eventId.toLegacyEventIdOrNull(),
                    cardUiLink = GlowupTicketsCarouselEffects.PAGE,
                    pageViewId = model.pageViewId
                )
            )

            is Message.PartyClicked -> model to when (val party = model.party) {
                null -> none()
                else -> {
                    // One host check drives both the activity type and the user type. The host
                    // manages the party; anyone else views it.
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
                        actionContext = null,
                        presentationUsed = GlowupTicketsCarouselEffects.PAGE,
                        pageViewId = model.pageViewId
                    )
                }
            }

            // Create party changes no state and sends no effect.
            Message.CreatePartyClicked -> model to none()

            // Notes tracking is sent only when there is an active ticket group.
            Message.InfoClicked -> model to when (val group = model.activeTicketGroup) {
                null -> none()
                else -> {
                    effects.ticketGroupNotesShowEffectService.userTicketsTicketGroupNotesShowEffect(
                        eventId = model.args.eventId.toLegacyEventIdOrDefault(),
                        ticketGroupId = group.id,
                        ticketGroupType = group.toTrackingTicketType(),
                        parentIdOrFallback = group.parentIdOrFallback(model.args.eventId.value),
                        presentationUsed = GlowupTicketsCarouselEffects.PAGE,
                        pageViewId = model.pageViewId
                    )
                }
            }

            is Message.OnClickUnclaimedTicket -> model to effects.navigateToSharePartyLink(
                message.party.shareUrl,
                message.party.host.calculatedName,
                message.eventTitle
            )

            is Message.BarcodeCoverToggled -> {
                // The cover state is stored even when the ticket can't be found; only the tracking
                // is skipped.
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
                    ticket == null || group == null -> none()
                    else -> effects.actionClickEffectService.userTicketsActionClickEffect(
                        activityType = when (message.isCoverVisible) {
                            true -> TsmEnumUserTicketsActionActivityType.COVER_BARCODE
                            false -> TsmEnumUserTicketsActionActivityType.UNCOVER_BARCODE
                        },
                        eventId = model.args.eventId.toLegacyEventIdOrNull(),
                        ticketGroupId = group.id,
                        partyId = model.party?.id,
                        pageViewId = model.pageViewId,
                        barcodeValue = ticket.barcode?.displayValue,
                        itemType = TsmEnumUserTicketsActionItemType.BARCODE,
                        actionContext = message.barcodeCoverToggleDisplayValue,
                        scanStatus = when {
                            ticket.isScanned -> TsmEnumUserTicketsActionScanStatus.SCANNED
                            else -> TsmEnumUserTicketsActionScanStatus.UNSCANNED
                        },
                        userType = null,
                        presentationUsed = GlowupTicketsCarouselEffects.PAGE
                    )
                }
            }

            // The PDF is downloaded only when there is an active ticket group.
            Message.OnBarcodeClick -> model to when (val group = model.activeTicketGroup) {
                null -> none()
                else -> effects.downloadPdf(group, model.args.eventId, model.pageViewId)
            }

            is Message.GoogleWalletClicked -> {
                // googleWalletUri goes to Loading on click, then to Success or Failure from the
                // fetch, and back to Uninitialized once consumed.
                model.copy(googleWalletUri = Async.Loading) to batch(
                    effects.actionClickEffectService.userTicketsActionClickEffect(
                        eventId = model.args.eventId.toLegacyEventIdOrNull(),
                        ticketGroupId = model.activeTicketGroupId,
                        pageViewId = model.pageViewId,
                        activityType = TsmEnumUserTicketsActionActivityType.GOOGLE_PAY_PASS,
                        itemType = TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                        presentationUsed = GlowupTicketsCarouselEffects.PAGE
                    ),
                    effects.fetchGoogleWalletUri(message.walletUrl)
                )
            }

            is Message.GoogleWalletUriReceived -> {
                model.copy(googleWalletUri = Async.Success(message.uri)) to none()
            }

            is Message.GoogleWalletError -> {
                model.copy(googleWalletUri = Async.Failure(message.error)) to none()
            }

            Message.GoogleWalletConsumed -> model.copy(googleWalletUri = Async.Uninitialized) to none()
        }
    }

    /**
     * Each kind index must match its branch in the lambda class. For example, Lambda3 kind 4 falls
     * to the else branch and sends TicketStackDismissed.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model, send ->
        Props(
            model = model,
            onTicketShown = GlowupTicketsCarouselPresentationLambda3(0, send),
            onGoogleWalletUriReceived = GlowupTicketsCarouselPresentationLambda3(1, send),
            onGoogleWalletError = GlowupTicketsCarouselPresentationLambda3(2, send),
            onGoogleWalletClicked = GlowupTicketsCarouselPresentationLambda3(3, send),
            onTicketStackDismissed = GlowupTicketsCarouselPresentationLambda3(4, send),
            onClickUnclaimedTicket = GlowupTicketsCarouselPresentationLambda4(0, send),
            onTicketStackCardClicked = GlowupTicketsCarouselPresentationLambda4(1, send),
            onTicketCarouselDismissed = GlowupTicketsCarouselPresentationLambda7(send),
            onSendClicked = GlowupTicketsCarouselPresentationLambda8(send, 0),
            onPartyClicked = GlowupTicketsCarouselPresentationLambda8(send, 1),
            onCreatePartyClicked = GlowupTicketsCarouselPresentationLambda8(send, 2),
            onInfoClicked = GlowupTicketsCarouselPresentationLambda8(send, 3),
            onBarcodeClick = GlowupTicketsCarouselPresentationLambda8(send, 4),
            onGoogleWalletConsumed = GlowupTicketsCarouselPresentationLambda8(send, 5),
            onSellClicked = GlowupTicketsCarouselPresentationLambda8(send, 6)
        )
    }

}
