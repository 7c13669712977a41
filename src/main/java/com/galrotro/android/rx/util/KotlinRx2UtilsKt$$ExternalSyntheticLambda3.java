/*
 * Puts many unrelated two-argument functions behind one Function2, chosen by the byte stored at
 * construction: ids 0 to 28 have their own branches, and anything else falls to the default. Some
 * branches are presentation mappers that take a screen model and a Function1 and return a props
 * object whose callbacks all wrap that same Function1. Others are Compose content lambdas that
 * take a Composer and changed flags, follow the skip-or-execute protocol and emit an icon or a
 * box. The rest build pairs, item keys and seating-chart buckets. The byte is the only instance
 * state, and the result depends on it and on the two arguments.
 */
package com.galrotro.android.rx.util;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.galrotro.android.compose.extensions.LazyListsKt$$ExternalSyntheticLambda0;
import com.galrotro.android.contract.GlowupTicketsCarouselArgs;
import com.galrotro.android.dayofevent.tracking.TrackingError;
import com.galrotro.android.design.abi.theme.DesignSystemTheme;
import com.galrotro.android.event.ui.listing.vertical.EventListingsList;
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel;
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentation$$ExternalSyntheticLambda0;
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentation$$ExternalSyntheticLambda6;
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps;
import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3;
import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda4;
import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda7;
import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8;
import com.galrotro.android.glowupticketscarousel.presentation.Model;
import com.galrotro.android.glowupticketscarousel.presentation.Props;
import com.galrotro.android.glowupticketscarousel.presentation.StackMode;
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata;
import com.galrotro.android.glowupticketscarousel.presentation.UserNameFormattingKt;
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselComposablesKt;
import com.galrotro.android.glowupticketscarousel.view.TicketCarouselComposablesKt;
import com.galrotro.android.glowupticketscarousel.view.TicketStackComposablesKt;
import com.galrotro.android.helpchat.core.model.SierraChatSession;
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus;
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion;
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel;
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda0;
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5;
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsProps;
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps;
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps;
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardPropsMapperKt;
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollError;
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps;
import com.galrotro.android.maps.core.SeatingChart;
import com.galrotro.android.notificationhub.view.NotificationRowComposables;
import com.galrotro.android.onboarding.presentation.OnboardingPresentation$$ExternalSyntheticLambda3;
import com.galrotro.android.panorama.presentation.PanoramaModel;
import com.galrotro.android.panorama.presentation.PanoramaPresentation$$ExternalSyntheticLambda3;
import com.galrotro.android.panorama.presentation.PanoramaProps;
import com.galrotro.android.promocodes.presentation.screen.PromoCodePresentation$$ExternalSyntheticLambda0;
import com.galrotro.android.promocodes.presentation.screen.PromoCodePresentation$$ExternalSyntheticLambda4;
import com.galrotro.android.search.presentation.SearchContentState;
import com.galrotro.android.search.presentation.SearchFilter;
import com.galrotro.android.search.presentation.SearchModel;
import com.galrotro.android.search.presentation.SearchProps;
import com.galrotro.android.search.presentation.SearchSection;
import com.galrotro.android.search.presentation.SearchTransientError;
import com.galrotro.android.search.presentation.SearchViewReducer;
import com.galrotro.android.search.presentation.SearchViewReducer$Impl$$ExternalSyntheticLambda0;
import com.galrotro.android.search.presentation.SearchViewReducer$Impl$$ExternalSyntheticLambda2;
import com.galrotro.api.model.promotions.EventPromotions;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.domain.common.model.event.Event;
import com.galrotro.domain.common.model.listings.Bucket;
import com.galrotro.domain.common.model.listings.DealQualityBucket;
import com.galrotro.domain.common.model.listings.Listing;
import com.galrotro.domain.common.model.listings.MapKey;
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse;
import com.galrotro.domain.common.model.party.PartiesClaimedProps;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.rally.Schedule;
import com.galrotro.domain.common.model.rally.TitleMetadata;
import com.galrotro.domain.common.model.tickets.BarcodeType;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfo;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta;
import com.galrotro.domain.common.model.user.AuthUser;
import com.galrotro.eventtickets.view.EventTicketsFragment$$ExternalSyntheticLambda0;
import com.galrotro.kotlin.extensions.KotlinDataUtilsKt;
import com.galrotro.presentation.Async;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt$$ExternalSyntheticBUOutline0;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.SmallPersistentVector;

/**
 * Holds no captured values: each branch works only from its two arguments, the id and static
 * state, so two instances with the same id behave the same.
 */
public final class KotlinRx2UtilsKt$$ExternalSyntheticLambda3 implements Function2 {
    /**
     * Selects the branch in invoke; it is final and set by every constructor.
     */
    public final byte switching_field;

    /**
     * The int argument is not stored; only the id affects behaviour.
     */
    public KotlinRx2UtilsKt$$ExternalSyntheticLambda3(byte classId, int extra) {
        switching_field = classId;
    }

    /**
     * The Object argument is not stored either, so instances built through any constructor with
     * the same id are interchangeable.
     */
    public KotlinRx2UtilsKt$$ExternalSyntheticLambda3(byte classId, Object extra) {
        switching_field = classId;
    }

    public KotlinRx2UtilsKt$$ExternalSyntheticLambda3(byte classId) {
        switching_field = classId;
    }

    /**
     * Dispatches on the id. The locals declared before the switch are shared by all branches: key
     * starts null and only the section branch sets it, result is reused by the section and
     * promo-code branches, and defaultFlag stays false, so "changed ? true : defaultFlag" gives
     * the same value as the plain comparison used in other Compose branches.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte classId = switching_field;
        // Base modifier used by the branches that size an icon, ids 17 and 26.
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        MapKey key = null;
        Object result = null;
        boolean defaultFlag = false;
        switch (classId) {
            // Combining step used by the two-argument apply of
            // KotlinRx2UtilsKt$$ExternalSyntheticLambda2: pair (a, b) and value c give (c, a).
            // Over values 1, 2, 3 starting from (0, x), the pair goes (1, 0), (2, 1), (3, 2), so
            // it always holds the latest value and the one before it.
            case 0:
                {
                    Pair pair = (Pair) first;
                    // Null checks on both inputs; either one null throws NullPointerException
                    // before the new pair is built.
                    pair.getClass();
                    second.getClass();
                    Object pairFirst = pair.first;
                    return new Pair<>(second, pairFirst);
                }
            // Item key for a listing list: the Integer index is unboxed and ignored, so the key
            // depends only on the listing id, not on its position. A null index still throws
            // NullPointerException on unboxing.
            case 1:
                {
                    ((Integer) first).intValue();
                    EventListingsList.ListingItemProps props = (EventListingsList.ListingItemProps) second;
                    props.getClass();
                    return props.listingId;
                }
            // Maps the event info window model to props. The model fields are copied as they are,
            // and the eight callbacks all wrap the same dispatch function, differing only in class
            // and id. The props constructor reads them by position, so reordering these arguments
            // would wire an action to the wrong slot.
            case 2:
                {
                    EventInfoWindowModel model = (EventInfoWindowModel) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    Event event = model.event;
                    boolean isHiddenEvent = model.isHiddenEvent;
                    EventPromotions promotions = model.promotions;
                    boolean isTracked = model.isTracked;
                    TrackingError trackingError = model.trackingError;
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id0 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 0);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id3 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 3);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id4 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 4);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id5 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 5);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda0 callback0Id1 = new EventInfoWindowPresentation$$ExternalSyntheticLambda0((byte) 1,
                            function);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda0 callback0Id2 = new EventInfoWindowPresentation$$ExternalSyntheticLambda0((byte) 2,
                            function);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id1 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 1);
                    EventInfoWindowPresentation$$ExternalSyntheticLambda6 callback6Id2 = new EventInfoWindowPresentation$$ExternalSyntheticLambda6(function,
                            (byte) 2);
                    return new EventInfoWindowProps(event, isHiddenEvent, promotions, isTracked, trackingError, callback6Id0,
                            callback6Id3, callback6Id4, callback6Id5, callback0Id1, callback0Id2, callback6Id1, callback6Id2);
                }
            // Builds ticket carousel props. The stack mode picks the groups: ordinal 0 uses every
            // group in the model, ordinal 1 uses only the group carried by a successful
            // ticketGroupAsync, and any other ordinal calls m and returns null without building
            // props.
            case 3:
                {
                    Model model = (Model) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    Async ticketGroupAsync = model.ticketGroupAsync;
                    function.getClass();
                    StackMode mode = model.mode;
                    GlowupTicketsCarouselArgs args = model.args;
                    int ordinal = mode.ordinal();
                    List groups;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            LazyKt$$ExternalSyntheticBUOutline0.m();
                            return null;
                        }
                        Async.Success success;
                        // A loading or failed async, or a success whose data is null, gives an
                        // empty list through listOfNotNull, so the carousel gets no tickets
                        // instead of an exception.
                        if (ticketGroupAsync instanceof Async.Success) {
                            success = (Async.Success) ticketGroupAsync;
                        } else {
                            success = null;
                        }
                        groups = CollectionsKt.listOfNotNull(success != null ? (EventTicketGroup) success.data : null);
                    } else {
                        groups = model.allGroups;
                    }
                    // Collects the tickets of all chosen groups into one flat list, in group order
                    // and then ticket order within each group.
                    ArrayList ticketProps = new ArrayList<>();
                    for (EventTicketGroup group : (Iterable<EventTicketGroup>) groups) {
                        Iterable<EventTicket> tickets = (Iterable) group.getTickets();
                        // Pre-sizes the per-group list to the ticket count, or to 10 when the
                        // tickets are not a Collection with a known size.
                        int capacity = CollectionsKt.collectionSizeOrDefault(tickets, 10);
                        ArrayList groupTickets = new ArrayList<>(capacity);
                        for (EventTicket ticket : tickets) {
                            // These values come from the model and args, not from the ticket, so
                            // every ticket in this call starts with the same party, display info,
                            // user id and account holder name.
                            EventTicketsPartyResponse party = model.party;
                            EventTicketDisplayInfo displayInfo = model.displayInfo;
                            String userId = args.authUser.id;
                            AuthUser authUser = args.authUser;
                            authUser.getClass();
                            String holderName = authUser.firstName;
                            String lastName = authUser.lastName;
                            // "First L." when both names exist, otherwise whichever name exists, else the e-mail
                            if (KotlinDataUtilsKt.isNotNullOrBlank(holderName)
                                    && KotlinDataUtilsKt.isNotNullOrBlank(lastName)) {
                                // For example, firstName "Sam" and lastName "Reed" give "Sam R.";
                                // a blank lastName leaves "Sam" unchanged, and a blank firstName
                                // with lastName "Reed" gives "Reed".
                                holderName = holderName + " " + StringsKt.first(lastName) + ".";
                            } else if (!KotlinDataUtilsKt.isNotNullOrBlank(holderName)) {
                                if (KotlinDataUtilsKt.isNotNullOrBlank(lastName)) {
                                    holderName = lastName;
                                } else {
                                    holderName = UserNameFormattingKt.formatEmail(authUser.email);
                                }
                            }
                            PartiesClaimedProps claimedProps;
                            // Claim status applies only to groups that are not parking and only
                            // when the model holds a party; otherwise claimedProps stays null and
                            // the holder name computed above is kept.
                            if (group.getPassType() != EventTicketGroup.PassType.PARKING && party != null) {
                                claimedProps = PartiesClaimedProps.Companion.mapToPartiesClaimedProps(party, ticket.getId(),
                                        userId);
                            } else {
                                claimedProps = null;
                            }
                            TicketFaceFieldMeta ticketFaceFieldMeta = ticket.getTicketFaceFieldMeta();
                            ImmutableList seatAttributeList;
                            // Seat attributes of type Unknown are dropped. A ticket with no face
                            // metadata or no attribute list gets the shared empty vector, so the
                            // list passed on is never null.
                            if (ticketFaceFieldMeta != null) {
                                List<TicketFaceFieldMeta.SeatAttribute> seatAttributes = ticketFaceFieldMeta.getSeatAttributes();
                                if (seatAttributes != null) {
                                    ArrayList knownAttributes = new ArrayList<>();
                                    for (TicketFaceFieldMeta.SeatAttribute attribute : seatAttributes) {
                                        if (attribute.getType() != TicketFaceFieldMeta.SeatAttributeType.Unknown) {
                                            knownAttributes.add(attribute);
                                        }
                                    }
                                    seatAttributeList = ExtensionsKt.toImmutableList(knownAttributes);
                                    if (seatAttributeList == null) {
                                        seatAttributeList = SmallPersistentVector.EMPTY;
                                    }
                                } else {
                                    seatAttributeList = SmallPersistentVector.EMPTY;
                                }
                            } else {
                                seatAttributeList = SmallPersistentVector.EMPTY;
                            }
                            // The claim status overrides the holder name: a guest claim, your own
                            // claim or a reservation shows that claimant's formatted name, an
                            // unclaimed ticket shows no name, and a null claimedProps keeps the
                            // account name. Any other subtype calls m and returns null for the
                            // whole props.
                            if (claimedProps instanceof PartiesClaimedProps.ClaimedByGuest) {
                                holderName = UserNameFormattingKt.toFormattedName(((PartiesClaimedProps.ClaimedByGuest) claimedProps)
                                        .getUser());
                            } else if (claimedProps instanceof PartiesClaimedProps.ClaimedByYou) {
                                holderName = UserNameFormattingKt.toFormattedName(((PartiesClaimedProps.ClaimedByYou) claimedProps)
                                        .getUser());
                            } else if (claimedProps instanceof PartiesClaimedProps.Reserved) {
                                holderName = UserNameFormattingKt.toFormattedName(((PartiesClaimedProps.Reserved) claimedProps)
                                        .getUser());
                            } else if (claimedProps instanceof PartiesClaimedProps.Unclaimed) {
                                holderName = null;
                            } else if (claimedProps != null) {
                                LazyKt$$ExternalSyntheticBUOutline0.m();
                                return null;
                            }
                            EventTicketGroup.DisplayMode displayMode = group.getDisplayMode();
                            // Tickets missing from the visibility map default to a covered
                            // barcode.
                            boolean barcodeCovered = (Boolean) model.barcodeCoversVisibilityMap.getOrDefault(ticket.getId(),
                                    Boolean.TRUE);
                            Colors colors;
                            // Falls back to a Colors built with every field null when the display
                            // info or its colors are missing, so BarcodeProps always gets a Colors
                            // object.
                            if (displayInfo == null || (colors = displayInfo.getColors()) == null) {
                                colors = new Colors(null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, 8191, null);
                            }
                            EventTicket.Barcode barcode = ticket.getBarcode();
                            String displayValue;
                            TicketWithMetadata.BarcodeProps.CoverProps coverProps;
                            // A cover is offered only when the barcode has a non-empty display
                            // value and shouldShowBarcodeCover allows it for this claim state; the
                            // cover starts in the barcodeCovered state. In every other case
                            // coverProps is null.
                            if (barcode != null && (displayValue = barcode.getDisplayValue()) != null
                                    && displayValue.length() > 0
                                    && PartiesClaimedProps.Companion.shouldShowBarcodeCover(claimedProps)) {
                                coverProps = new TicketWithMetadata.BarcodeProps.CoverProps(barcodeCovered);
                            } else {
                                coverProps = null;
                            }
                            // getBarcode() is read again for the value and the type, and each read
                            // is null-checked, so a ticket without a barcode gets a null value and
                            // secureEntry false, since null never equals SECURE_ENTRY.
                            boolean scanned = ticket.isScanned();
                            EventTicket.Barcode valueBarcode = ticket.getBarcode();
                            String barcodeValue = valueBarcode != null ? valueBarcode.getDisplayValue() : null;
                            EventTicket.Barcode typeBarcode = ticket.getBarcode();
                            boolean secureEntry = (typeBarcode != null ? typeBarcode.getType() : null) == BarcodeType.SECURE_ENTRY;
                            boolean availableOffline = ticket.isAvailableOffline();
                            // Bundles display mode, colours, cover, scan state, value,
                            // secure-entry flag and offline flag in the order the BarcodeProps
                            // constructor takes them.
                            TicketWithMetadata.BarcodeProps barcodeProps = new TicketWithMetadata.BarcodeProps(displayMode,
                                    colors, coverProps, scanned, barcodeValue, secureEntry, availableOffline);
                            TitleMetadata titleMetadata = displayInfo != null ? displayInfo.getTitle() : null;
                            Schedule schedule = model.schedule;
                            // Each ticket record carries its group, the viewer's user id and the
                            // shared party, title metadata and schedule, next to the per-ticket
                            // holder name, seat attributes, claim and barcode props.
                            groupTickets.add(new TicketWithMetadata(ticket, group, userId, holderName, seatAttributeList,
                                    claimedProps, barcodeProps, party, titleMetadata, schedule));
                        }
                        CollectionsKt.addAll$1(groupTickets, ticketProps);
                    }
                    // Frozen into an immutable list before it goes into Props, so consumers read
                    // the tickets but cannot change them through this list.
                    ImmutableList ticketList = ExtensionsKt.toImmutableList(ticketProps);
                    String eventId = args.eventId;
                    String ticketGroupId = args.ticketGroupId;
                    String headerImageUrl = args.headerImageUrl;
                    Schedule schedule = model.schedule;
                    EventTicketsPartyResponse party = model.party;
                    Async googleWalletAsync = model.googleWalletAsync;
                    // The callbacks below wrap the same dispatch function with different classes
                    // and ids. Props takes them by position after the data fields, so their order
                    // here decides which user action each one sends.
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3 callback3Id0 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3((byte) 0,
                            function);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id0 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 0);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id6 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 6);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id1 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 1);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id2 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 2);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id3 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 3);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id4 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 4);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3 callback3Id3 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3((byte) 3,
                            function);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8 callback8Id5 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda8(function,
                            (byte) 5);
                    // This callback also captures the model, so it acts on the model as it was
                    // when these props were built.
                    LazyListsKt$$ExternalSyntheticLambda0 listCallback = new LazyListsKt$$ExternalSyntheticLambda0(model,
                            function, (byte) 26);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda4 callback4Id0 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda4((byte) 0,
                            function);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda4 callback4Id1 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda4((byte) 1,
                            function);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3 callback3Id4 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda3((byte) 4,
                            function);
                    GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda7 callback7 = new GlowupTicketsCarouselPresentation$$ExternalSyntheticLambda7(function);
                    return new Props(eventId, mode, ticketList, ticketGroupId, ticketGroupAsync, headerImageUrl, schedule,
                            party, googleWalletAsync, callback3Id0, callback8Id0, callback8Id6, callback8Id1, callback8Id2,
                            callback8Id3, callback8Id4, callback3Id3, callback8Id5, listCallback, callback4Id0, callback4Id1,
                            callback3Id4, callback7);
                }
            // Ids 4 and 5 both run GlowupSystemBarsEffect; the Integer is only null-checked, and
            // updateChangedFlags(1) is passed in its place.
            case 4:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    GlowupTicketsCarouselComposablesKt.GlowupSystemBarsEffect(composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    GlowupTicketsCarouselComposablesKt.GlowupSystemBarsEffect(composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Draws the shimmer placeholder for a ticket face, with the same flag handling as ids
            // 4 and 5.
            case 6:
                {
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    TicketCarouselComposablesKt.ShimmerTicketFacePlaceholder(composer,
                            RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            // Item key for the ticket stack: the index is only null-checked, and the key is built
            // by m from the ticket's group id, a colon and the ticket id.
            case 7:
                {
                    ((Integer) first).getClass();
                    TicketWithMetadata metadata = (TicketWithMetadata) second;
                    CubicBezierEasing easing = TicketStackComposablesKt.CAROUSEL_FADE_EASING;
                    metadata.getClass();
                    return Fragment$5$$ExternalSyntheticOutline0.m(metadata.ticketGroup.getId(), ":",
                            metadata.ticket.getId());
                }
            // Help chat props: Content once the model holds a session, Loading while it is null.
            case 8:
                {
                    com.galrotro.android.helpchat.presentation.Model model = (com.galrotro.android.helpchat.presentation.Model) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    SierraChatSession session = model.session;
                    return session != null ? new com.galrotro.android.helpchat.presentation.Props.Content(session)
                            : com.galrotro.android.helpchat.presentation.Props.Loading.INSTANCE;
                }
            case 9:
                {
                    String firstText = (String) first;
                    String secondText = (String) second;
                    firstText.getClass();
                    secondText.getClass();
                    return Unit.INSTANCE;
                }
            // Incentive program details: a null status gives Waiting. Otherwise every part of the
            // Ready props is derived below from the status and its promotion details.
            case 10:
                {
                    IncentiveProgramDetailsModel model = (IncentiveProgramDetailsModel) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    IncentiveProgramEnrollError enrollError = model.enrollError;
                    function.getClass();
                    IncentiveProgramStatus.Actionable status = model.status;
                    Object screenProps;
                    if (status == null) {
                        screenProps = IncentiveProgramDetailsScreenProps.Waiting.INSTANCE;
                    } else {
                        IncentivePromotion.Details details = status.getPromotion().details;
                        IncentivePromotion.Terms terms = details.terms;
                        String legalText;
                        String legalValue;
                        IncentiveProgramDetailsProps.Legal legalProps;
                        // Legal text is shown only when terms exist and terms.legal survives
                        // nullIfBlank; its tap callback wraps the dispatch function with id 1.
                        if (terms != null && (legalText = terms.legal) != null
                                && (legalValue = IncentiveProgramCardPropsMapperKt.nullIfBlank(legalText)) != null) {
                            IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda0 legalCallback = new IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda0((byte) 1,
                                    function);
                            legalProps = new IncentiveProgramDetailsProps.Legal(legalValue, legalCallback);
                        } else {
                            legalProps = null;
                        }
                        // toCardProps gets the status, with its three other arguments null.
                        IncentiveProgramCardProps cardProps = IncentiveProgramCardPropsMapperKt.toCardProps(status, null,
                                null, null);
                        String title = IncentiveProgramCardPropsMapperKt.nullIfBlank(details.title);
                        Iterable steps = details.steps;
                        ArrayList stepProps = new ArrayList<>();
                        // Steps whose title nullIfBlank turns to null are dropped, a null subtitle
                        // from nullIfBlank is kept as null, and the surviving steps keep their
                        // original order.
                        for (IncentivePromotion.Step step : (Iterable<IncentivePromotion.Step>) steps) {
                            String stepTitle = IncentiveProgramCardPropsMapperKt.nullIfBlank(step.title);
                            IncentiveProgramDetailsProps.Step stepItem;
                            if (stepTitle != null) {
                                IncentivePromotion.StepIcon icon = step.icon;
                                String subtitle = IncentiveProgramCardPropsMapperKt.nullIfBlank(step.subtitle);
                                stepItem = new IncentiveProgramDetailsProps.Step(icon, stepTitle, subtitle);
                            } else {
                                stepItem = null;
                            }
                            if (stepItem != null) {
                                stepProps.add(stepItem);
                            }
                        }
                        ImmutableList stepList = ExtensionsKt.toImmutableList(stepProps);
                        // The primary action is enabled only when no enrollment is in progress,
                        // the last error is not Refused and the status is EligibleNotEnrolled; for
                        // example, an eligible user whose enrollment was refused sees the button
                        // disabled.
                        boolean ctaEnabled = !model.isEnrolling && enrollError != IncentiveProgramEnrollError.Refused
                                && status instanceof IncentiveProgramStatus.Actionable.EligibleNotEnrolled;
                        IncentivePromotion.Browse browse = status.getPromotion().details.browse;
                        IncentiveProgramDetailsProps.Cta cta;
                        // Without browse data there is no call to action. EligibleNotEnrolled gets
                        // primaryCta with the enabled flag above, while the three enrolled states
                        // get enrolledCta, always enabled. Any other actionable status calls m and
                        // returns null for the whole props.
                        if (browse != null) {
                            if (status instanceof IncentiveProgramStatus.Actionable.EligibleNotEnrolled) {
                                String ctaText = IncentiveProgramCardPropsMapperKt.nullIfBlank(browse.primaryCta);
                                if (ctaText != null) {
                                    IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5 ctaCallback = new IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5(function,
                                            (byte) 2);
                                    cta = new IncentiveProgramDetailsProps.Cta(ctaText, ctaEnabled, ctaCallback);
                                } else {
                                    cta = null;
                                }
                            } else {
                                if (!(status instanceof IncentiveProgramStatus.Actionable.EnrolledInProgress)
                                        && !(status instanceof IncentiveProgramStatus.Actionable.EnrolledPendingDone)
                                        && !(status instanceof IncentiveProgramStatus.Actionable.EnrolledCompleted)) {
                                    LazyKt$$ExternalSyntheticBUOutline0.m();
                                    return null;
                                }
                                String enrolledCta = browse.enrolledCta;
                                if (enrolledCta != null) {
                                    String ctaText = IncentiveProgramCardPropsMapperKt.nullIfBlank(enrolledCta);
                                    if (ctaText != null) {
                                        IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5 ctaCallback = new IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5(function,
                                                (byte) 3);
                                        cta = new IncentiveProgramDetailsProps.Cta(ctaText, true, ctaCallback);
                                    } else {
                                        cta = null;
                                    }
                                } else {
                                    cta = null;
                                }
                            }
                        } else {
                            cta = null;
                        }
                        IncentiveProgramCardProps.Action action;
                        if (terms != null) {
                            // The terms action is only offered when no legal text is shown
                            if (legalProps != null) {
                                terms = null;
                            }
                            if (terms != null) {
                                // The terms action needs a non-null terms.cta after nullIfBlank;
                                // its callback captures both the dispatch function and the terms
                                // object.
                                String termsCta = IncentiveProgramCardPropsMapperKt.nullIfBlank(terms.cta);
                                if (termsCta != null) {
                                    EventTicketsFragment$$ExternalSyntheticLambda0 termsCallback = new EventTicketsFragment$$ExternalSyntheticLambda0(function,
                                            terms, (byte) 6);
                                    action = new IncentiveProgramCardProps.Action(termsCta, termsCallback);
                                } else {
                                    action = null;
                                }
                            } else {
                                action = null;
                            }
                        } else {
                            action = null;
                        }
                        IncentiveProgramEnrollErrorToastProps errorToast;
                        // A toast is built for any enroll error, Refused included, with a dismiss
                        // callback on id 0.
                        if (enrollError != null) {
                            IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5 errorCallback = new IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5(function,
                                    (byte) 0);
                            errorToast = new IncentiveProgramEnrollErrorToastProps(enrollError, errorCallback);
                        } else {
                            errorToast = null;
                        }
                        // isClosing is passed through unchanged, and the final callback uses id 1
                        // of IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5.
                        boolean isClosing = model.isClosing;
                        IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5 detailsCallback = new IncentiveProgramDetailsPresentation$$ExternalSyntheticLambda5(function,
                                (byte) 1);
                        IncentiveProgramDetailsProps detailsProps = new IncentiveProgramDetailsProps(cardProps, title, stepList, cta,
                                legalProps, action, errorToast, isClosing, detailsCallback);
                        screenProps = new IncentiveProgramDetailsScreenProps.Ready(detailsProps);
                    }
                    return screenProps;
                }
            // Back icon for the location search bar. The changed flag is true unless the low two
            // bits of flags equal 2, and the low bit is passed as the dirty bit: flags 2 gives
            // changed false and bit 0, while flags 3 gives changed true and bit 1. When
            // shouldExecute answers false, skipToGroupEnd keeps what was emitted before.
            case 11:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2 ? true : defaultFlag;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Trace start and end are paired and only called while a trace is in
                            // progress; the string names the source composable and its position.
                            ComposerKt.traceEventStart("com.galrotro.android.locationpicker.view.ComposableSingletons$LocationSearchBarComposablesKt.lambda$-1082264693.<anonymous> (LocationSearchBarComposables.kt:73)");
                        }
                        IconKt.Icon_ww6aTOc_2(DesignSystemTheme.Companion.getIconography(gapComposer).navIconBack,
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sg_back), null,
                                DesignSystemTheme.Companion.getColors(gapComposer).iconPrimary, gapComposer,
                                Painter.$stable, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Clear icon for the location search bar, in the disabled icon colour, with the same
            // skip handling as id 11.
            case 12:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2 ? true : defaultFlag;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.locationpicker.view.ComposableSingletons$LocationSearchBarComposablesKt.lambda$2060919649.<anonymous> (LocationSearchBarComposables.kt:152)");
                        }
                        IconKt.Icon_ww6aTOc_2(DesignSystemTheme.Companion.getIconography(gapComposer).navIconClose,
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sg_clear), null,
                                DesignSystemTheme.Companion.getColors(gapComposer).iconDisabled, gapComposer,
                                Painter.$stable, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Seating-chart row bucket: the deal-quality bucket is computed from all listings in
            // the row, and the row key is used as given, with no null check.
            case 13:
                {
                    MapKey rowKey = (MapKey) first;
                    List listings = (List) second;
                    listings.getClass();
                    Object rowCreator = Bucket.Row.CREATOR;
                    DealQualityBucket bucket = SeatingChart.Companion.determineBucketForFeature(listings);
                    return new Bucket.Row(rowKey, bucket, listings);
                }
            // Seating-chart section bucket. The key comes from the first listing's map key:
            // section "101" gives MapKey.fromRawString("s:101"), while a missing map key or
            // section leaves the key null. An empty listings list throws NoSuchElementException
            // from first, after the bucket has been computed.
            case 14:
                {
                    String name = (String) first;
                    List listings = (List) second;
                    listings.getClass();
                    DealQualityBucket bucket = SeatingChart.Companion.determineBucketForFeature(listings);
                    Object sectionCreator = Bucket.Section.CREATOR;
                    MapKey mapKey = ((Listing) CollectionsKt.first(listings)).getMapKey();
                    if (mapKey != null) {
                        String section = mapKey.getSection();
                        if (section != null) {
                            key = MapKey.Companion.fromRawString("s:".concat(section));
                            result = key;
                        }
                    }
                    return new Bucket.Section(key, name, bucket, listings);
                }
            case 15:
                if (first == null) {
                    com.galrotro.android.mlbticketscarousel.presentation.Model model = (com.galrotro.android.mlbticketscarousel.presentation.Model) second;
                    throw null;
                }
                throw new ClassCastException();
            // Copies six fields of the ticket carousel model straight into its props, in
            // constructor order.
            case 16:
                {
                    com.galrotro.android.mlbticketscarousel.presentation.Model model = (com.galrotro.android.mlbticketscarousel.presentation.Model) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    String ticketGroupId = model.ticketGroupId;
                    String ticketGroupPatronId = model.ticketGroupPatronId;
                    long ticketGroupEventId = model.ticketGroupEventId;
                    long parentEventId = model.parentEventId;
                    long quantity = model.quantity;
                    String directConnectSdkPayload = model.directConnectSdkPayload;
                    return new com.galrotro.android.mlbticketscarousel.presentation.Props(ticketGroupId,
                            ticketGroupPatronId, ticketGroupEventId, parentEventId, quantity, directConnectSdkPayload);
                }
            // Draws a check icon in the success text colour inside a box that fills the maximum
            // size and aligns content to the center end. The node calls must stay in this order:
            // startReusableNode, then createNode while inserting or useNode when reusing, then the
            // setters, the child icon, and end(true) to close the node.
            case 17:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.notificationhub.view.ComposableSingletons$NotificationRowComposablesKt.lambda$642099210.<anonymous> (NotificationRowComposables.kt:350)");
                        }
                        FillElement element = SizeKt.FillWholeMaxSize;
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.CenterEnd, false);
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer));
                        PersistentCompositionLocalMap localMap = gapComposer.currentCompositionLocalScope();
                        Modifier modifier = ComposedModifierKt.materializeModifier(gapComposer, element);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.Constructor;
                        gapComposer.startReusableNode();
                        if (gapComposer.inserting) {
                            gapComposer.createNode(constructor);
                        } else {
                            gapComposer.useNode();
                        }
                        // The node gets its measure policy, composition locals and key hash before
                        // the modifier, and all of them before its child icon is emitted.
                        Updater.set_impl(gapComposer, policy, ComposeUiNode.Companion.SetMeasurePolicy);
                        Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals);
                        Updater.set_impl(gapComposer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash);
                        Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion);
                        Updater.set_impl(gapComposer, modifier, ComposeUiNode.Companion.SetModifier);
                        // The icon is sized to CLAIMED_CHECK_SIZE and has no content description.
                        Painter painter = PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.sg_ic_baseline_check_24,
                                0, gapComposer);
                        long textSuccess = DesignSystemTheme.Companion.getColors(gapComposer).textSuccess;
                        IconKt.Icon_ww6aTOc_2(painter, null,
                                SizeKt.size_3ABfNKs(companion, NotificationRowComposables.CLAIMED_CHECK_SIZE),
                                textSuccess, gapComposer, Painter.$stable | 0x1b0, 0);
                        gapComposer.end(true);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Onboarding props hold three callbacks on the same dispatch function, ids 0, 1 and 2,
            // passed by position.
            case 18:
                {
                    com.galrotro.android.onboarding.presentation.Model model = (com.galrotro.android.onboarding.presentation.Model) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    OnboardingPresentation$$ExternalSyntheticLambda3 callback3Id0 = new OnboardingPresentation$$ExternalSyntheticLambda3(function,
                            (byte) 0);
                    OnboardingPresentation$$ExternalSyntheticLambda3 callback3Id1 = new OnboardingPresentation$$ExternalSyntheticLambda3(function,
                            (byte) 1);
                    OnboardingPresentation$$ExternalSyntheticLambda3 callback3Id2 = new OnboardingPresentation$$ExternalSyntheticLambda3(function,
                            (byte) 2);
                    return new com.galrotro.android.onboarding.presentation.Props(callback3Id0, callback3Id1, callback3Id2);
                }
            // Panorama props: showHint copied from the model plus one callback on the dispatch
            // function.
            case 19:
                {
                    PanoramaModel model = (PanoramaModel) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    boolean showHint = model.showHint;
                    PanoramaPresentation$$ExternalSyntheticLambda3 callback = new PanoramaPresentation$$ExternalSyntheticLambda3(function);
                    return new PanoramaProps(showHint, callback);
                }
            // Search icon for the address sheet, with no content description and 8.0 as the first
            // of its four padding values; it uses the same skip handling as the other Compose
            // branches.
            case 20:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.payout.view.ComposableSingletons$AddressBottomSheetComposablesKt.lambda$-473329775.<anonymous> (AddressBottomSheetComposables.kt:106)");
                        }
                        Painter painter = PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.ic_search,
                                0, gapComposer);
                        DesignSystemTheme.Companion.getDimensions(gapComposer).getClass();
                        IconKt.Icon_ww6aTOc_2(painter, null,
                                PaddingKt.padding_qDBjuR0$default(Modifier.Companion.$$INSTANCE, 8.0F, 0.0F, 0.0F, 0.0F,
                                14), 0L, gapComposer, Painter.$stable | 0x30, 8);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Back arrow for the payout screen, tinted with the theme's backgroundPrimaryAlt
            // colour and labelled with the back string.
            case 21:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2 ? true : defaultFlag;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.payout.view.ComposableSingletons$PayoutComposablesKt.lambda$-1782916030.<anonymous> (PayoutComposables.kt:164)");
                        }
                        // Builds and caches the filled back-arrow vector on first use
                        ImageVector vector = ArrowBackKt._arrowBack;
                        if (vector == null) {
                            // The vector uses a 24 by 24 size and viewport. The path starts at
                            // (20, 11), runs out to the arrow head on the left and back, and is
                            // closed so it can be filled with solid black.
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.ArrowBack", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            EmptyList emptyPath = VectorKt.EmptyPath;
                            long black = Color.Black;
                            SolidColor color = new SolidColor(black);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(20.0F, 11.0F);
                            pathBuilder.horizontalLineTo(7.83F);
                            pathBuilder.lineToRelative(5.59F, -5.59F);
                            pathBuilder.lineTo(12.0F, 4.0F);
                            pathBuilder.lineToRelative(-8.0F, 8.0F);
                            pathBuilder.lineToRelative(8.0F, 8.0F);
                            pathBuilder.lineToRelative(1.41F, -1.41F);
                            pathBuilder.lineTo(7.83F, 13.0F);
                            pathBuilder.horizontalLineTo(20.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.close();
                            ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder._nodes, color);
                            vector = builder.build();
                            // Stored in ArrowBackKt._arrowBack, the shared field read above, so
                            // later calls anywhere that read that field reuse this vector.
                            ArrowBackKt._arrowBack = vector;
                        }
                        IconKt.Icon_ww6aTOc(vector,
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sg_back), null,
                                DesignSystemTheme.Companion.getColors(gapComposer).backgroundPrimaryAlt, gapComposer, 0, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ApiErrorsResponseApiError error = (ApiErrorsResponseApiError) first;
                    List errorHandlers = (List) second;
                    error.getClass();
                    errorHandlers.getClass();
                    Intrinsics.throwUninitializedPropertyAccessException("errorController");
                    throw null;
                }
            // Promo code props by variant ordinal: 0 gives Loading, 1 gives LoggedIn, 2 gives
            // NotLoggedIn, and any other ordinal calls m and returns the still-null result.
            case 23:
                {
                    com.galrotro.android.promocodes.presentation.screen.Model model = (com.galrotro.android.promocodes.presentation.screen.Model) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    com.galrotro.android.promocodes.presentation.screen.Model.Variant variant = model.variant;
                    com.galrotro.android.promocodes.presentation.screen.Model.ApplyState applyState = model.applyState;
                    int ordinal = variant.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                result = com.galrotro.android.promocodes.presentation.screen.Props.NotLoggedIn.INSTANCE;
                            } else {
                                LazyKt$$ExternalSyntheticBUOutline0.m();
                            }
                        } else {
                            com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState state;
                            // Each apply state maps to the display state of the same name; Success
                            // carries its promo code across and ApiError its message. A state
                            // outside the listed ones calls m and returns null.
                            if (applyState.equals(com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Idle.INSTANCE)) {
                                state = com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.Normal.INSTANCE;
                            } else if (applyState.equals(com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Submitting.INSTANCE)) {
                                state = com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.Submitting.INSTANCE;
                            } else if (applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Success) {
                                String promoCode = ((com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Success) applyState).promoCode;
                                state = new com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.Success(promoCode);
                            } else if (applyState.equals(com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Empty.INSTANCE)) {
                                state = com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.Empty.INSTANCE;
                            } else if (applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.ApiError) {
                                String message = ((com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.ApiError) applyState).message;
                                state = new com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.ApiError(message);
                            } else if (applyState.equals(com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.HttpError.INSTANCE)) {
                                state = com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.HttpError.INSTANCE;
                            } else {
                                if (!applyState.equals(com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Unknown.INSTANCE)) {
                                    LazyKt$$ExternalSyntheticBUOutline0.m();
                                    return result;
                                }
                                state = com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn.DisplayState.Unknown.INSTANCE;
                            }
                            boolean isSuccess = applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Success;
                            boolean isSubmitting = applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Submitting;
                            // hasError is 1 for Empty, ApiError, HttpError and Unknown and 0
                            // otherwise. Idle gives canSubmit true, Submitting gives false, and
                            // Success also gives true, since it is not in the error list.
                            int hasError = !(applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Empty)
                                    && !(applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.ApiError)
                                    && !(applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.HttpError)
                                    && !(applyState instanceof com.galrotro.android.promocodes.presentation.screen.Model.ApplyState.Unknown)
                                    ? 0 : 1;
                            String codeInput = model.codeInput;
                            boolean canSubmit = !isSubmitting && hasError == 0;
                            PromoCodePresentation$$ExternalSyntheticLambda0 callback0Id1 = new PromoCodePresentation$$ExternalSyntheticLambda0((byte) 1,
                                    function);
                            PromoCodePresentation$$ExternalSyntheticLambda4 callback4Id0 = new PromoCodePresentation$$ExternalSyntheticLambda4(function,
                                    (byte) 0);
                            PromoCodePresentation$$ExternalSyntheticLambda4 callback4Id1 = new PromoCodePresentation$$ExternalSyntheticLambda4(function,
                                    (byte) 1);
                            // LoggedIn keeps the raw code input next to the derived flags, and its
                            // three callbacks wrap the dispatch function with ids 1, 0 and 1 of
                            // two classes.
                            result = new com.galrotro.android.promocodes.presentation.screen.Props.LoggedIn(codeInput,
                                    state, canSubmit, isSubmitting, isSuccess, callback0Id1, callback4Id0, callback4Id1);
                        }
                    } else {
                        result = com.galrotro.android.promocodes.presentation.screen.Props.Loading.INSTANCE;
                    }
                    return result;
                }
            // Search props. Sections are appended in a fixed order, top results first and
            // suggestions last, and recents become an empty list when previous searches are
            // disabled, so that section gets no results.
            case 24:
                {
                    SearchModel model = (SearchModel) first;
                    Function1 function = (Function1) second;
                    model.getClass();
                    function.getClass();
                    List recents = model.enablePreviousSearches ? model.resultsRecent : EmptyList.INSTANCE;
                    ListBuilder builder = CollectionsKt.createListBuilder();
                    SearchViewReducer.Impl.addSection(builder, SearchSection.TOP, model.resultsTop, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.PERFORMERS, model.resultsPerformers, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.EVENTS, model.resultsEvents, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.VENUES, model.resultsVenues, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.LISTS, model.resultsLists, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.RECENTS, recents, model);
                    SearchViewReducer.Impl.addSection(builder, SearchSection.SUGGESTIONS, model.resultsSuggestions,
                            model);
                    ListBuilder sections = CollectionsKt.build(builder);
                    SearchFilter filter = model.filter;
                    String query = model.query;
                    SearchContentState contentState = model.contentState;
                    SearchTransientError transientError = model.transientError;
                    // The eight callbacks mix two callback classes; SearchProps reads them by
                    // position, so their order decides which event each one sends.
                    SearchViewReducer$Impl$$ExternalSyntheticLambda0 callback0Id0 = new SearchViewReducer$Impl$$ExternalSyntheticLambda0(function,
                            (byte) 0);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda0 callback0Id1 = new SearchViewReducer$Impl$$ExternalSyntheticLambda0(function,
                            (byte) 1);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda2 callback2Id0 = new SearchViewReducer$Impl$$ExternalSyntheticLambda2(function,
                            (byte) 0);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda0 callback0Id2 = new SearchViewReducer$Impl$$ExternalSyntheticLambda0(function,
                            (byte) 2);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda0 callback0Id3 = new SearchViewReducer$Impl$$ExternalSyntheticLambda0(function,
                            (byte) 3);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda0 callback0Id4 = new SearchViewReducer$Impl$$ExternalSyntheticLambda0(function,
                            (byte) 4);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda2 callback2Id1 = new SearchViewReducer$Impl$$ExternalSyntheticLambda2(function,
                            (byte) 1);
                    SearchViewReducer$Impl$$ExternalSyntheticLambda2 callback2Id2 = new SearchViewReducer$Impl$$ExternalSyntheticLambda2(function,
                            (byte) 2);
                    return new SearchProps(sections, filter, query, contentState, transientError, callback0Id0, callback0Id1,
                            callback2Id0, callback0Id2, callback0Id3, callback0Id4, callback2Id1, callback2Id2);
                }
            // Clear icon on the search screen, loaded from a drawable, labelled with the clear
            // string and tinted with the disabled colour.
            case 25:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.search.view.ComposableSingletons$SearchScreenKt.lambda$-2102531588.<anonymous> (SearchScreen.kt:279)");
                        }
                        IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.sg_ic_close_24dp,
                                0, gapComposer),
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sg_clear), null,
                                DesignSystemTheme.Companion.getColors(gapComposer).iconDisabled, gapComposer,
                                Painter.$stable, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Info icon in the listing details table, sized 18, tinted tertiary and labelled with
            // its own string.
            case 26:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$ListingDetailsTableComposablesKt.lambda$566242960.<anonymous> (ListingDetailsTableComposables.kt:108)");
                        }
                        IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.ic_info,
                                0, gapComposer),
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sell_activity_detail_info),
                                SizeKt.size_3ABfNKs(companion, 18.0F),
                                DesignSystemTheme.Companion.getColors(gapComposer).iconTertiary, gapComposer,
                                Painter.$stable | 0x180, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Emits nothing between its trace calls; it still goes through shouldExecute and
            // skipToGroupEnd like the other Compose branches.
            case 27:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2 ? true : defaultFlag;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$1487570492.<anonymous> (SellActivityDetailComposables.kt:303)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Left chevron back icon for the sell activity detail screen, tinted primary and
            // labelled with that screen's back string.
            case 28:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$907928154.<anonymous> (SellActivityDetailComposables.kt:296)");
                        }
                        IconKt.Icon_ww6aTOc_2(PainterResources_androidKt.painterResource(com.galrotro.android.R.drawable.ic_chevron_left,
                                0, gapComposer),
                                StringResources_androidKt.stringResource(gapComposer,
                                com.galrotro.android.R.string.sell_activity_detail_back), null,
                                DesignSystemTheme.Companion.getColors(gapComposer).iconPrimary, gapComposer,
                                Painter.$stable, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Reached by any id outside 0 to 28; like id 27, it emits nothing between its trace
            // calls.
            default:
                {
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean changed = (flags & 3) != 2 ? true : defaultFlag;
                    int dirtyBit = flags & 1;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(dirtyBit, changed)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart("com.galrotro.android.sellactivitydetail.view.ComposableSingletons$SellActivityDetailComposablesKt.lambda$502827669.<anonymous> (SellActivityDetailComposables.kt:402)");
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
