/*
 * Runs one of 28 bodies picked by a stored selector byte, using four values captured at
 * construction and two call-time arguments. Most bodies cast the first argument to a Composer and
 * call a single composable with the captured values in a fixed slot order plus a constant
 * changed-flags value. Bodies 0, 7, 10 and 26 also read the second argument as an Int and let the
 * GapComposer decide whether to emit content or skip its group. Body 2 instead takes a
 * LifecycleOwner and a Lifecycle.Event and refreshes paging data on a repeat resume. Every path
 * returns Unit.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.compose.LazyPagingItems

import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.design.compose.component.scaffold.NavigationBarAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.android.sellactivitydetail.presentation.props.SemanticColor
import com.galrotro.android.sellactivitydetail.presentation.props.TimelineIcon
import com.galrotro.android.sellactivitydetail.view.StatusTrackerComposables
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables
import com.galrotro.android.settings.view.AccountManagerLoadingComposables
import com.galrotro.android.settings.view.AccountManagerLoadingUiState
import com.galrotro.android.settings.view.EnableNotificationsCtaComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.SelectGamesListComposables
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.view.compose.ticketselection.TicketSelectionScreenContent
import com.galrotro.android.ui.views.location.compose.LocationItemComposables
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda27
import com.galrotro.eventtickets.view.EventTicketsFragmentScreenLambda
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.carousel.BarcodeCoverViewComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselPagerComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementDrawerComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.view.compose.AssetGalleryComposables
import com.galrotro.listingdetail.view.compose.ListingDetailBottomSheetComposables
import com.galrotro.listingdetail.view.compose.ListingDetailSeatFeatureComposables
import com.galrotro.listingdetail.view.compose.SpotlightZoomableImage
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformerLambda
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardComposables
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedCardProps
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsIngestionComposables
import com.galrotro.mytickets.legacy.view.MyTicketsIngestionProps
import com.galrotro.mytickets.presentation.MyTicketsPresentationLambda3
import com.galrotro.mytickets.presentation.MyTicketsPresentationLambda8
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.unclaimed.ClaimError
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimPresentationLambda3
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimComposables
import com.galrotro.paymentmethodsui.PaymentMethodComposablesLambda9
import com.galrotro.performer.presentation.AgendaViewTab
import com.galrotro.performer.view.fragment.view.PerformerAgendaEventListComposablesLambda1
import com.galrotro.rally.view.legacy.widgets.directions.compose.LyftWidgetViewComposables

import dev.chrisbanes.haze.`BlurEffectKt$$ExternalSyntheticLambda1`

import java.util.Date

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/**
 * Shared two-argument callback for several composable call sites; [switching_field] selects which
 * captured call runs, with the four captured values passed in through the constructor.
 */
class AddTicketsDialogLambda(
    @JvmField val function0: Any?,
    @JvmField val function1: Any?,
    @JvmField val function2: Any?,
    @JvmField val comparator: Any?,
    @JvmField val switching_field: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the selector first and the four captured values after it in slot order, then forwards
     * them to the primary constructor. The Int argument is never stored.
     */
    constructor(
        switching_field: Byte,
        i: Int,
        function0: Any?,
        function1: Any?,
        function2: Any?,
        comparator: Any?,
    ) : this(function0, function1, function2, comparator, switching_field)

    /**
     * Every cast below expects the captured values to match the selector. For example, selector 3
     * needs a SellActivityListingCardComposables, a ListingCardProps, a Modifier and a Date in
     * that order. A mismatch throws ClassCastException here at call time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the value rememberedValue returns when a slot has no stored entry yet.
        // Branches 10 and 26 compare against it by identity to decide whether to create and store
        // a new callback.
        val empty = Composer.Empty
        // The byte is widened to Int, so only 0 through 26 reach a named branch. Any other value,
        // such as 27 or a negative byte like -1, falls through to the else branch.
        when (switching_field.toInt()) {
            0 -> {
                val composer = p1 as Composer
                val intValue = p2 as Int
                val gapComposer = composer as GapComposer
                // Bit 0 of p2 and the test "low two bits are not 2" feed shouldExecute. For
                // example, p2 = 2 passes (0, false) and may let the composer skip, while p2 = 3
                // passes (1, true). When the body is skipped, skipToGroupEnd keeps the slot table
                // aligned.
                if (gapComposer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The trace start and end are both guarded by isTraceInProgress, so a started
                    // trace is always paired with traceEventEnd on the same path.
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.mytickets.view.AddTicketsDialog.<anonymous> (AddTicketsDialog.kt:41)")
                    }
                    // The modifier comes from the outlined helper, called with the composer, 20.0f
                    // and 0.0f. The flags argument is MlbAccountLinking's stability value shifted
                    // left by three. The four captured slots must hold an MlbAccountLinking, two
                    // MyTicketsPresentationLambda3 values and a MyTicketsPresentationLambda8, in
                    // the order the call lists them.
                    AddTicketsDialogContent(`MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, Modifier, 20.0f, 0.0f, 2), function0 as MlbAccountLinking, function1 as MyTicketsPresentationLambda3, function2 as MyTicketsPresentationLambda8, comparator as MyTicketsPresentationLambda3, gapComposer, MlbAccountLinking.`$stable` shl 3)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Without this call, a skipped recomposition would leave the composer
                    // positioned inside the group instead of past it.
                    gapComposer.skipToGroupEnd()
                }
            }
            1 -> {
                // Slots here hold the receiver, icon, colour and modifier in that order. p1 is
                // passed straight through without the shouldExecute check used in branch 0.
                val statusTrackerComposables = function0 as StatusTrackerComposables
                val timelineIcon = function1 as TimelineIcon
                val semanticColor = function2 as SemanticColor
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                statusTrackerComposables.TimelineIconView(timelineIcon, semanticColor, modifier, composer, updateChangedFlags(3073))
            }
            2 -> {
                // All three paging sources may be null, and each is refreshed only when present.
                // The fourth slot must be a MutableState<Boolean> that survives between events,
                // because it remembers whether a resume has already happened.
                val lazyPagingItems = function0 as LazyPagingItems<*>?
                val lazyPagingItems2 = function1 as LazyPagingItems<*>?
                val lazyPagingItems3 = function2 as LazyPagingItems<*>?
                val hasResumedOnce = comparator as MutableState<Boolean>
                val lifecycleOwner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME does anything; every other lifecycle event returns without
                // touching the flag or the paging data.
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The first ON_RESUME only sets the flag, so nothing is refreshed on initial
                    // display. Every later ON_RESUME refreshes each non-null LazyPagingItems. For
                    // example, resume, pause, resume gives zero refreshes and then one refresh per
                    // source.
                    if (hasResumedOnce.value) {
                        if (lazyPagingItems != null) {
                            lazyPagingItems.refresh()
                        }
                        if (lazyPagingItems2 != null) {
                            lazyPagingItems2.refresh()
                        }
                        if (lazyPagingItems3 != null) {
                            lazyPagingItems3.refresh()
                        }
                    }
                    // This is set after the check, so the refresh decision always uses the value
                    // from before this event.
                    hasResumedOnce.value = true
                }
            }
            3 -> {
                // The Date sits in the comparator slot, and the Modifier comes before it in
                // function2.
                val sellActivityListingCardComposables = function0 as SellActivityListingCardComposables
                val listingCardProps = function1 as ListingCardProps
                val modifier = function2 as Modifier
                val date = comparator as Date
                val composer = p1 as Composer
                sellActivityListingCardComposables.ListingCard(listingCardProps, modifier, date, composer, updateChangedFlags(3073))
            }
            4 -> {
                // The click handler in function2 is cast to a no-argument Function0<Unit>, so a
                // lambda that takes arguments stored there would fail this cast.
                val accountManagerLoadingComposables = function0 as AccountManagerLoadingComposables
                val accountManagerLoadingUiState = function1 as AccountManagerLoadingUiState
                val onClick = function2 as Function0<Unit>
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                accountManagerLoadingComposables.Screen(accountManagerLoadingUiState, onClick, modifier, composer, updateChangedFlags(3073))
            }
            5 -> {
                val enableNotificationsCtaComposables = function0 as EnableNotificationsCtaComposables
                val text = function1 as String
                val onClick = function2 as Function0<Unit>
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                // InlineCard takes its parameters in a different order from the neighbouring
                // calls: flags first, then composer, modifier, text and click handler.
                enableNotificationsCtaComposables.InlineCard(updateChangedFlags(27649), composer, modifier, text, onClick)
            }
            6 -> {
                val selectGamesListComposables = function0 as SelectGamesListComposables
                // The list is cast with a Nothing element type, so the cast checks only that it is
                // a List; its elements are passed on without being checked here.
                val list = function1 as List<Nothing>
                val modifier = function2 as Modifier
                val lazyListState = comparator as LazyListState
                val composer = p1 as Composer
                selectGamesListComposables.SelectGamesList(list, modifier, lazyListState, composer, updateChangedFlags(3073))
            }
            7 -> {
                // The first three slots hold the loaded props and the select, first and second
                // actions; the fourth holds another action. p2 gates this body the same way as
                // branch 0.
                val loaded = function0 as TicketSelectionProps.Loaded
                val onSelect = function1 as Function1<Any?, Unit>
                val firstAction = function2 as Function0<Unit>
                val secondAction = comparator as Function0<Unit>
                val composer = p1 as Composer
                val intValue = p2 as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.transfers.view.compose.ticketselection.TransferTicketSelectionScreen.<anonymous>.<anonymous> (TicketSelectionScreen.kt:78)")
                    }
                    // The two trailing zero arguments are passed as constants; nothing from p2
                    // reaches TicketSelectionScreenContent.
                    TicketSelectionScreenContent(loaded, onSelect, firstAction, secondAction, gapComposer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            8 -> {
                val locationItemComposables = function0 as LocationItemComposables
                val text = function1 as String
                val onClick = function2 as Function0<Unit>
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                // Like branch 5, this call puts the flags and composer before the modifier, text
                // and click handler.
                locationItemComposables.LocationItem(updateChangedFlags(3073), composer, modifier, text, onClick)
            }
            9 -> {
                val venueAreaLegendComposables = function0 as VenueAreaLegendComposables
                val props = function1 as Props
                // The ScrollState in function2 is supplied by the caller, so scroll position lives
                // outside this callback and survives re-creation of it.
                val scrollState = function2 as ScrollState
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                venueAreaLegendComposables.ExpandedPills(props, scrollState, modifier, composer, updateChangedFlags(3073))
            }
            10 -> {
                val eventTicketsFragment = function0 as EventTicketsFragment
                // The first slot is the fragment, the second is a MutableState holding
                // CombinedProps, the third a State passed to the first callback, and the fourth a
                // MutableState holding a Dp.
                val state = function1 as MutableState<*>
                val state2 = function2 as State<*>
                val state3 = comparator as MutableState<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.eventtickets.view.EventTicketsFragment.EventTicketsScreen.<anonymous> (EventTicketsFragment.kt:1840)")
                    }
                    val systemBarsStyle = SystemBarsStyle.LIGHT
                    NavigationBarAppearance(gapComposer, 6)
                    // Whether window insets are applied is read from the fragment's scoped
                    // dependencies on each execution, not remembered.
                    val shouldApplyWindowInsets = eventTicketsFragment.arch2ScopedDependencies.windowInsetsConfig.shouldApplyWindowInsets
                    // Reading state.value and state3.value inside this body ties the content to
                    // those states, so changes to either re-run it.
                    val combinedProps = state.value as EventTicketsScreenComposables.CombinedProps
                    // Each callback is rebuilt only when the fragment instance changes or its slot
                    // is still empty; otherwise the stored instance is reused. This keeps the
                    // lambdas passed to Content stable across recompositions.
                    val changedInstance = gapComposer.changedInstance(eventTicketsFragment)
                    var firstRemembered = gapComposer.rememberedValue()
                    if (changedInstance || firstRemembered === empty) {
                        firstRemembered = `BlurEffectKt$$ExternalSyntheticLambda1`(eventTicketsFragment, state2, 4.toByte())
                        gapComposer.updateRememberedValue(firstRemembered)
                    }
                    val firstCallback = firstRemembered as Function1<Any?, Unit>
                    val changedInstance2 = gapComposer.changedInstance(eventTicketsFragment)
                    // The two rememberedValue reads use consecutive slots in call order.
                    // Reordering these blocks, or adding a remember between them, would hand each
                    // read the other's stored value.
                    var secondRemembered = gapComposer.rememberedValue()
                    if (changedInstance2 || secondRemembered === empty) {
                        secondRemembered = EventTicketsFragmentLambda27(4.toByte(), eventTicketsFragment)
                        gapComposer.updateRememberedValue(secondRemembered)
                    }
                    val secondCallback = secondRemembered as Function1<Any?, Unit>
                    val dp = state3.value as Dp
                    // The Dp from the fourth slot and the two remembered callbacks go to Content.
                    // A null and a constant flags value fill the remaining parameters.
                    EventTicketsScreenComposables.Content(shouldApplyWindowInsets, combinedProps, firstCallback, secondCallback, dp, null, gapComposer, 1572864)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            11 -> {
                val eventTicketsScreenComposables = function0 as EventTicketsScreenComposables
                // The content, click handler and modifier fill slots two to four in the same order
                // EventTicketsLoading takes them.
                val eventTicketContent = function1 as EventTicketContent
                val onClick = function2 as Function0<Unit>
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                eventTicketsScreenComposables.EventTicketsLoading(eventTicketContent, onClick, modifier, composer, updateChangedFlags(3073))
            }
            12 -> {
                val barcodeCoverViewComposables = function0 as BarcodeCoverViewComposables
                // Unlike most branches, the modifier here is in function1 and the click handler is
                // in the comparator slot.
                val modifier = function1 as Modifier
                val partiesClaimedProps = function2 as PartiesClaimedProps
                val onClick = comparator as Function0<Unit>
                val composer = p1 as Composer
                barcodeCoverViewComposables.BarcodeCoverView(modifier, partiesClaimedProps, onClick, composer, updateChangedFlags(3073))
            }
            13 -> {
                val ticketsCarouselPagerComposables = function0 as TicketsCarouselPagerComposables
                // The pager state in function2 comes from the caller, so the current page is held
                // outside this callback.
                val list = function1 as List<Nothing>
                val pagerState = function2 as PagerState
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                ticketsCarouselPagerComposables.TicketsCarouselPager(list, pagerState, modifier, composer, updateChangedFlags(3073))
            }
            14 -> {
                val ticketAcknowledgementDrawerComposables = function0 as TicketAcknowledgementDrawerComposables
                val drawerProps = function1 as EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps
                val eventTicketsFragmentScreenLambda = function2 as EventTicketsFragmentScreenLambda
                val onDismiss = comparator as Function0<Unit>
                val composer = p1 as Composer
                // The second slot holds the drawer props, the third an
                // EventTicketsFragmentScreenLambda passed as-is, and the fourth the dismiss
                // handler.
                ticketAcknowledgementDrawerComposables.TicketAcknowledgementsDrawer(drawerProps, eventTicketsFragmentScreenLambda, onDismiss, composer, updateChangedFlags(3121))
            }
            15 -> {
                val assetGalleryComposables = function0 as AssetGalleryComposables
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                // The two strings come from function1 and function2 in that order. Swapping them
                // at construction would swap their places in the header with no error.
                assetGalleryComposables.SectionHeader(function1 as String, function2 as String, modifier, composer, updateChangedFlags(3073))
            }
            16 -> {
                val listingDetailBottomSheetComposables = function0 as ListingDetailBottomSheetComposables
                val listingDetailBottomSheetProps = function1 as ListingDetailBottomSheetProps
                val modalBottomSheetState = function2 as ModalBottomSheetState
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                // The props and sheet state are forwarded as-is; the caller owns the
                // ModalBottomSheetState, including its open or closed value.
                listingDetailBottomSheetComposables.BottomSheetContent(listingDetailBottomSheetProps, modalBottomSheetState, modifier, composer, updateChangedFlags(3137))
            }
            17 -> {
                val listingDetailSeatFeatureComposables = function0 as ListingDetailSeatFeatureComposables
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                // As in branch 15, both strings come from function1 and function2 and the modifier
                // from the comparator slot.
                listingDetailSeatFeatureComposables.LocalSeatFeatureRow(function1 as String, function2 as String, modifier, composer, updateChangedFlags(24577))
            }
            18 -> {
                val modifier = function2 as Modifier
                val onZoom = comparator as Function1<Any?, Unit>
                val composer = p1 as Composer
                // Only here do both strings sit in the first two slots, with the modifier in
                // function2 and a one-argument zoom callback in the comparator slot.
                SpotlightZoomableImage(function0 as String, function1 as String, modifier, onZoom, composer, updateChangedFlags(1))
            }
            19 -> {
                // Branches 19 to 22 share one shape: receiver, props, a
                // MyTicketsItemSpecTransformerLambda, then a modifier. Only the receiver and props
                // types differ between them.
                val myTicketsBuzzfeedCardComposables = function0 as MyTicketsBuzzfeedCardComposables
                val myTicketsBuzzfeedCardProps = function1 as MyTicketsBuzzfeedCardProps
                val myTicketsItemSpecTransformerLambda = function2 as MyTicketsItemSpecTransformerLambda
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                myTicketsBuzzfeedCardComposables.MyTicketsBuzzfeedCard(myTicketsBuzzfeedCardProps, myTicketsItemSpecTransformerLambda, modifier, composer, updateChangedFlags(3073))
            }
            20 -> {
                val myTicketsCompactPointerComposables = function0 as MyTicketsCompactPointerComposables
                val myTicketsCompactPointerProps = function1 as MyTicketsCompactPointerProps
                val myTicketsItemSpecTransformerLambda = function2 as MyTicketsItemSpecTransformerLambda
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                myTicketsCompactPointerComposables.MyTicketsCompactPointer(myTicketsCompactPointerProps, myTicketsItemSpecTransformerLambda, modifier, composer, updateChangedFlags(3073))
            }
            21 -> {
                val myTicketsFeaturedPointerComposables = function0 as MyTicketsFeaturedPointerComposables
                val myTicketsFeaturedPointerProps = function1 as MyTicketsFeaturedPointerProps
                val myTicketsItemSpecTransformerLambda = function2 as MyTicketsItemSpecTransformerLambda
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                myTicketsFeaturedPointerComposables.MyTicketsFeaturedPointer(myTicketsFeaturedPointerProps, myTicketsItemSpecTransformerLambda, modifier, composer, updateChangedFlags(3073))
            }
            22 -> {
                val myTicketsIngestionComposables = function0 as MyTicketsIngestionComposables
                val myTicketsIngestionProps = function1 as MyTicketsIngestionProps
                val myTicketsItemSpecTransformerLambda = function2 as MyTicketsItemSpecTransformerLambda
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                myTicketsIngestionComposables.MyTicketsIngestion(myTicketsIngestionProps, myTicketsItemSpecTransformerLambda, modifier, composer, updateChangedFlags(3073))
            }
            23 -> {
                // Two NewsObserver values sit in slots one and three, each paired with the
                // analytics object in the slot after it. Swapping them at construction passes the
                // casts but changes which observer pairs with which analytics.
                val newsObserver = function0 as NewsObserver
                val partiesToastAnalytics = function1 as PartiesToastAnalytics
                val mlbNewsObserver = function2 as NewsObserver
                val mlbAccountLinkingToastAnalytics = comparator as MlbAccountLinkingToastAnalytics
                val composer = p1 as Composer
                MyTicketsToastOverlayComposable(newsObserver, partiesToastAnalytics, mlbNewsObserver, mlbAccountLinkingToastAnalytics, composer, updateChangedFlags(4097))
            }
            24 -> {
                val partiesGuestClaimComposables = function0 as PartiesGuestClaimComposables
                // The error and its handler are forwarded with the modifier. This branch only
                // renders the toast; the handler decides what happens on interaction.
                val claimError = function1 as ClaimError
                val partiesGuestClaimPresentationLambda3 = function2 as PartiesGuestClaimPresentationLambda3
                val modifier = comparator as Modifier
                val composer = p1 as Composer
                partiesGuestClaimComposables.ClaimErrorToast(claimError, partiesGuestClaimPresentationLambda3, modifier, composer, updateChangedFlags(3073))
            }
            25 -> {
                val partiesGuestClaimComposables = function0 as PartiesGuestClaimComposables
                val composer = p1 as Composer
                // All three strings are passed in slot order, with no modifier; the caller must
                // store them in the order EventInfo takes them.
                partiesGuestClaimComposables.EventInfo(function1 as String, function2 as String, comparator as String, composer, updateChangedFlags(3073))
            }
            26 -> {
                // The list holds AgendaViewTab entries, and the MutableIntState holds the selected
                // tab index. The coroutine scope and pager state are handed to each tab's click
                // callback.
                val persistentList = function0 as PersistentList<*>
                val coroutineScope = function1 as CoroutineScope
                val pagerState = function2 as PagerState
                val mutableIntState = comparator as MutableIntState
                val composer = p1 as Composer
                val intValue = p2 as Int
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.performer.view.fragment.view.AgendaTabs.<anonymous>.<anonymous> (PerformerAgendaEventListComposables.kt:120)")
                    }
                    // Emits one Tab per list entry in list order; an empty list emits no tabs but
                    // still closes the trace.
                    persistentList.forEachIndexed { i2, next ->
                        val agendaViewTab = next as AgendaViewTab
                        // A tab is selected when the stored index equals its position; for
                        // example, intValue 1 marks only the second tab. The cast requires the
                        // snapshot-backed implementation of MutableIntState.
                        val selected = (mutableIntState as SnapshotMutableIntStateImpl).intValue == i2
                        // Each tab's click callback is rebuilt when its index, the scope instance
                        // or the pager state changes, or on the first pass. Because the loop calls
                        // rememberedValue once per tab, each tab gets its own slot in order.
                        val changed = gapComposer.changed(i2) or gapComposer.changedInstance(coroutineScope) or gapComposer.changed(pagerState)
                        var rememberedValue = gapComposer.rememberedValue()
                        if (changed || rememberedValue === empty) {
                            rememberedValue = PerformerAgendaEventListComposablesLambda1(i2, coroutineScope, mutableIntState, pagerState)
                            gapComposer.updateRememberedValue(rememberedValue)
                        }
                        // The tab is given the remembered click callback and a label lambda built
                        // from the tab entry, its index and the shared index state. The label can
                        // therefore re-read the selection when that state changes.
                        Tab(selected, rememberedValue as Function0<Unit>, null, false, rememberComposableLambda(1217995280, gapComposer, PaymentMethodComposablesLambda9(agendaViewTab, i2, mutableIntState)), 0L, 0L, gapComposer, 24576)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // Any selector outside 0 to 26 lands here. Both strings come from function1 and
                // function2 and the click handler from the comparator slot.
                val lyftWidgetViewComposables = function0 as LyftWidgetViewComposables
                val onClick = comparator as Function0<Unit>
                val composer = p1 as Composer
                lyftWidgetViewComposables.LyftButton(function1 as String, function2 as String, onClick, composer, updateChangedFlags(3073))
            }
        }
        // Every branch falls through to this return, so callers always receive Unit unless a cast
        // or a callee throws.
        return Unit
    }
}
