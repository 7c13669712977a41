/*
 * Packs a long list of composable calls and one lifecycle call behind a single two-argument
 * function object, with a small id choosing the behaviour. Each instance keeps an id and three
 * untyped values fixed at construction. invoke casts those values to the types the chosen branch
 * expects and forwards them along with the caller's arguments. For composable branches the first
 * argument is the Composer and the result is Unit. For id 10 the arguments are a LifecycleOwner
 * and a Lifecycle.Event, and the callee's own result is returned.
 */
package com.galrotro.eventtickets.view

import android.content.res.Configuration

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.transfers.view.compose.TransferDetailsComposables
import com.galrotro.android.transfers.view.compose.TransferDetailsHeaderProps
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientSelectionScreen
import com.galrotro.android.ui.views.location.compose.CurrentLocationHeaderComposables
import com.galrotro.android.ui.views.location.compose.LocationHeaderComposables
import com.galrotro.android.ui.views.location.compose.LocationPickerEmptyStateComposables
import com.galrotro.android.ui.views.location.props.CurrentLocationHeaderProps
import com.galrotro.android.ui.views.location.props.LocationPickerEmptyStateProps
import com.galrotro.android.ui.views.tracking.compose.TrackingTabLoggedOutComposables
import com.galrotro.android.ui.views.tracking.compose.TrackingVenueCardComposables
import com.galrotro.android.ui.views.tracking.compose.props.TrackingTabLoggedOutProps
import com.galrotro.android.ui.views.tracking.compose.props.TrackingVenueCardProps
import com.galrotro.android.venue.view.fragment.SeatingChartsCarousel
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.view.extensions.onPageVisibilityLifecycleEvent
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsHostedItem
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferComposables
import com.galrotro.eventtickets.view.compose.EventTicketsListingTransferViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsMultiTicketGroupSelectorComposables
import com.galrotro.eventtickets.view.compose.EventTicketsNoticeCardContent
import com.galrotro.eventtickets.view.compose.EventTicketsNoticeCardProps
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposablesLambda18
import com.galrotro.eventtickets.view.compose.EventTicketsSendComposables
import com.galrotro.eventtickets.view.compose.EventTicketsSheetComposables
import com.galrotro.eventtickets.view.compose.FloatingActionButtonComposables
import com.galrotro.eventtickets.view.compose.FloatingButtonsProps
import com.galrotro.eventtickets.view.compose.carousel.BarcodeCoverViewComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselExtendedItemComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselExtendedItemProps
import com.galrotro.eventtickets.view.compose.postpurchase.PostPurchaseBottomSheetComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementBannerComposables
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementDrawerComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailAffirmProps
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.view.compose.AssetGalleryComposablesLambda28
import com.galrotro.listingdetail.view.compose.CheckoutWebViewAppBarComposables
import com.galrotro.listingdetail.view.compose.ListingDetailAffirmComposables
import com.galrotro.listingdetail.view.compose.ListingDetailComposables
import com.galrotro.listingdetail.view.compose.ListingDetailEventInfoComposables

// Shared lambda class: lambdaId selects which call invoke runs with the three captured values.
class EventTicketsFragmentLambda58 : Function2<Any?, Any?, Any?> {
    /**
     * invoke reads this as an Int, so values 0 to 28 each select their own branch. Every other
     * byte value, including negative ones, falls through to the final EventInfoSection branch.
     */
    @JvmField
    val lambdaId: Byte

    /**
     * The three capture slots are typed Any?, so the type each must hold depends only on lambdaId.
     * A value of the wrong type is not caught at construction; it fails its cast when invoke runs.
     */
    @JvmField
    val capturedFirst: Any?

    @JvmField
    val capturedSecond: Any?

    @JvmField
    val capturedThird: Any?

    constructor(capturedFirst: Any?, capturedSecond: Any?, state: MutableState<*>, lambdaId: Byte) {
        // This constructor only accepts a MutableState for the third capture, but the field still
        // stores it as Any?, so instances built either way behave the same in invoke.
        this.lambdaId = lambdaId
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
        this.capturedThird = state
    }

    /**
     * The Int parameter is never stored or read; only the id and the three values are kept.
     */
    constructor(lambdaId: Byte, ignored: Int, capturedFirst: Any?, capturedSecond: Any?, capturedThird: Any?) {
        this.lambdaId = lambdaId
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
        this.capturedThird = capturedThird
    }

    /**
     * p1 is the Composer for every composable branch and the LifecycleOwner for id 10. p2 is read
     * only by ids 10 and 15. Every other composable branch ignores the caller's changed flags and
     * instead passes a fixed constant through updateChangedFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Argument order varies because each branch follows its callee's parameter list. Ids 1, 5,
        // 11 and 25 pass the flags and Composer first and the two captured values after them. Most
        // other branches pass the captured values first.
        return when (this.lambdaId.toInt()) {
            // Id 0 calls a member of the fragment itself, with the second capture read as a String
            // and the third as toast props.
            0 -> {
                (capturedFirst as EventTicketsFragment).ToastsOverlay(capturedSecond as String, capturedThird as IncentiveProgramEnrollErrorToastProps, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            // Ids 1 and 2 share a receiver type but use different captures. Id 1 carries a
            // no-argument callback in the second slot, while id 2 carries header props there; both
            // take a Modifier third.
            1 -> {
                (capturedFirst as TransferDetailsComposables).TransferDetailsContentError(updateChangedFlags(385), p1 as Composer, capturedThird as Modifier, capturedSecond as Function0<Unit>)
                Unit
            }
            2 -> {
                (capturedFirst as TransferDetailsComposables).TransferDetailsHeader(capturedSecond as TransferDetailsHeaderProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            // Ids 3 and 9 call top-level functions, so all three captures become arguments instead
            // of one of them serving as the receiver.
            3 -> {
                TransferRecipientSelectionScreen(capturedFirst as Function0<Unit>, capturedSecond as Function1<Any?, Unit>, capturedThird as Function0<Unit>, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                (capturedFirst as CurrentLocationHeaderComposables).CurrentLocationHeader(capturedSecond as CurrentLocationHeaderProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            5 -> {
                (capturedFirst as LocationHeaderComposables).LocationHeader(updateChangedFlags(385), p1 as Composer, capturedThird as Modifier, capturedSecond as String)
                Unit
            }
            6 -> {
                (capturedFirst as LocationPickerEmptyStateComposables).EmptyState(capturedSecond as LocationPickerEmptyStateProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            7 -> {
                (capturedFirst as TrackingTabLoggedOutComposables).LoggedOutState(capturedSecond as TrackingTabLoggedOutProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            8 -> {
                (capturedFirst as TrackingVenueCardComposables).TrackingVenueCard(capturedSecond as TrackingVenueCardProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            9 -> {
                // Because generic types are erased, the List<Nothing> cast checks only that the
                // value is a List, not the type of its elements.
                SeatingChartsCarousel(capturedFirst as List<Nothing>, capturedSecond as Function1<Any?, Unit>, capturedThird as Modifier, p1 as Composer, updateChangedFlags(49))
                Unit
            }
            // Unlike the other branches, this one returns whatever onPageVisibilityLifecycleEvent
            // returns. It reads p1 as the owner and p2 as the event, and passes the Boolean state
            // on without reading it here.
            10 -> onPageVisibilityLifecycleEvent(capturedFirst as Configuration, capturedSecond as Function0<Unit>, capturedThird as MutableState<Boolean>, p1 as LifecycleOwner, p2 as Lifecycle.Event)
            11 -> {
                (capturedFirst as EventTicketsHelpfulLinksComposables).EventTicketsHelpfulLinksViewContent(updateChangedFlags(385), p1 as Composer, capturedSecond as Modifier, capturedThird as EventTicketsHelpfulLinksViewProps)
                Unit
            }
            // Ids 12 and 13 share a receiver: id 12 takes two no-argument callbacks, and id 13
            // takes a Modifier and transfer view props.
            12 -> {
                (capturedFirst as EventTicketsListingTransferComposables).EventTicketsListingNflDialog(capturedSecond as Function0<Unit>, capturedThird as Function0<Unit>, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            13 -> {
                (capturedFirst as EventTicketsListingTransferComposables).EventTicketsListingTransferView(capturedSecond as Modifier, capturedThird as EventTicketsListingTransferViewProps, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            14 -> {
                (capturedFirst as EventTicketsMultiTicketGroupSelectorComposables).MultiTicketGroupSelectorBottomSheet(capturedSecond as EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps, capturedThird as ModalBottomSheetState, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            // Id 15 is the only branch that is itself a composable body. It takes the caller's
            // changed flags from p2 and decides on its own whether to run or to skip.
            15 -> {
                val props = capturedFirst as EventTicketsNoticeCardProps
                val configuration = capturedSecond as DesignSystemControlConfiguration
                val state: State<*> = capturedThird as MutableState<*>
                // The second argument must be an Int, or this cast fails, so this id works only
                // when invoked with a changed-flags value.
                val changed = p2 as Int
                // The Composer is cast to GapComposer, not just Composer, so any other Composer
                // implementation fails here.
                val composer = p1 as GapComposer
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 or 6 gives false, while 0, 1 or 3 gives true. The low bit
                // is passed separately as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // This fixed label identifies the notice card body in a recorded trace; it
                        // is emitted only while tracing is in progress.
                        traceEventStart("com.galrotro.eventtickets.view.compose.EventTicketsNoticeCard.<anonymous> (EventTicketsNoticeCardComposables.kt:45)")
                    }
                    // Reading state.value during composition subscribes this group to the state,
                    // so a change to it recomposes the card. The value must be a Boolean or the
                    // cast fails.
                    val stateValue = state.value as Boolean
                    // The callback is created once per slot. On first composition the slot holds
                    // Composer.Empty, so a new lambda is built and stored there. Later
                    // recompositions reuse it, which keeps the callback instance stable.
                    var rememberedCallback = composer.rememberedValue()
                    if (rememberedCallback === Composer.Empty) {
                        // The new lambda captures the same state object that supplies stateValue,
                        // with id 4 selecting its behaviour inside
                        // EventTicketsScreenComposablesLambda18.
                        rememberedCallback = EventTicketsScreenComposablesLambda18(4.toByte(), state)
                        composer.updateRememberedValue(rememberedCallback)
                    }
                    // The card gets the current Boolean and the remembered callback together, both
                    // derived from the one state. The constant 384 is passed directly as its
                    // flags, without updateChangedFlags.
                    EventTicketsNoticeCardContent(props, stateValue, rememberedCallback as Function0<Unit>, configuration, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On this path the card keeps its last composed output, and neither the state
                    // nor the remembered callback is read.
                    composer.skipToGroupEnd()
                }
                // Both paths return Unit, matching the other composable branches.
                Unit
            }
            16 -> {
                (capturedFirst as EventTicketsScreenComposables).HostedItem(capturedSecond as EventTicketsHostedItem, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            17 -> {
                (capturedFirst as EventTicketsSendComposables).SendDialogText(capturedSecond as String, capturedThird as String, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            18 -> {
                (capturedFirst as EventTicketsSheetComposables).PartnerCodeRow(capturedSecond as PartnerCode, capturedThird as Function0<Unit>, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            // The third capture is cast to Function1 with an unchecked generic, so only that it is
            // a one-argument function is checked here. Its parameter type is not checked.
            19 -> {
                (capturedFirst as FloatingActionButtonComposables).ActionButtons(capturedSecond as FloatingButtonsProps, capturedThird as Function1<Any?, Unit>, p1 as Composer, updateChangedFlags(441))
                Unit
            }
            20 -> {
                (capturedFirst as BarcodeCoverViewComposables).ClaimAvatar(capturedSecond as PartiesClaimedProps, capturedThird as Function0<Unit>, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            21 -> {
                (capturedFirst as TicketsCarouselExtendedItemComposables).Field(capturedSecond as TicketsCarouselExtendedItemProps.Field, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            // Ids 22 and 23 share a receiver and props type. Id 22 needs a ModalBottomSheetState
            // as its third capture, while id 23 needs a Modifier.
            22 -> {
                (capturedFirst as PostPurchaseBottomSheetComposables).BottomSheet(capturedSecond as EventTicketsPresentation.Props.PostPurchaseConfirmationProps, capturedThird as ModalBottomSheetState, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            23 -> {
                (capturedFirst as PostPurchaseBottomSheetComposables).Content(capturedSecond as EventTicketsPresentation.Props.PostPurchaseConfirmationProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            24 -> {
                (capturedFirst as TicketAcknowledgementBannerComposables).TicketAcknowledgementsBanner(capturedSecond as EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            25 -> {
                (capturedFirst as TicketAcknowledgementDrawerComposables).AcknowledgementsNotice(updateChangedFlags(385), p1 as Composer, capturedThird as Modifier, capturedSecond as String)
                Unit
            }
            // The third capture must be an AssetGalleryComposablesLambda28 instance specifically;
            // any other function object fails the cast.
            26 -> {
                (capturedFirst as CheckoutWebViewAppBarComposables).WebViewAppBar(capturedSecond as Function0<Unit>, capturedThird as AssetGalleryComposablesLambda28, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            27 -> {
                (capturedFirst as ListingDetailAffirmComposables).AffirmPromotionText(capturedSecond as ListingDetailAffirmProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            // Here the third capture is a CrashReporter rather than a Modifier, and the second
            // must be the Initialized props subtype.
            28 -> {
                (capturedFirst as ListingDetailComposables).ListingDetailNavigation(capturedSecond as ListingDetailProps.Initialized, capturedThird as CrashReporter, p1 as Composer, updateChangedFlags(385))
                Unit
            }
            else -> {
                (capturedFirst as ListingDetailEventInfoComposables).EventInfoSection(capturedSecond as ListingDetailEventInfoProps, capturedThird as Modifier, p1 as Composer, updateChangedFlags(385))
                // This branch is reached for every id outside 0 to 28. An unexpected id therefore
                // renders the event info section if its captures fit these casts, and otherwise
                // throws.
                Unit
            }
        }
    }
}
