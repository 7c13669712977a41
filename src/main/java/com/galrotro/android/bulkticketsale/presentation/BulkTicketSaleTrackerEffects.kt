/*
 * Builds analytics side effects for the bulk ticket sale screen. Each method takes screen values
 * and returns an oolong Effect, passing those values to a top-level tracking function or effect
 * object under that code's own names and often in its own order. Some methods wrap the call in a
 * lambda, so the call happens only when the effect runs. Others make the call at once and return
 * the effect it builds. Several same-package functions are imported under an Event suffix because
 * their names and parameter types match members here, and an unaliased call would bind to the
 * member itself. The class holds one injected tracker or effect service per analytics action, and
 * MetroFactory builds it. The companion reads values for the user-generated content flow from the
 * loaded model.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.trackMinimumPriceSubmit as trackMinimumPriceSubmitEvent
import com.galrotro.android.bulkticketsale.presentation.trackPreferenceCancellation as trackPreferenceCancellationEvent
import com.galrotro.android.bulkticketsale.presentation.trackPreferenceSectionNavigation as trackPreferenceSectionNavigationEvent
import com.galrotro.android.bulkticketsale.presentation.trackPriceFloorClick as trackPriceFloorClickEvent
import com.galrotro.android.bulkticketsale.presentation.trackPriceFloorShow as trackPriceFloorShowEvent
import com.galrotro.android.bulkticketsale.presentation.trackQuantityChange as trackQuantityChangeEvent
import com.galrotro.android.bulkticketsale.presentation.trackSmartPricingDefaultCallout as trackSmartPricingDefaultCalloutEvent
import com.galrotro.android.bulkticketsale.presentation.trackSmartPricingLeverShow as trackSmartPricingLeverShowEvent
import com.galrotro.android.bulkticketsale.presentation.trackSmartPricingShow as trackSmartPricingShowEvent
import com.galrotro.android.bulkticketsale.presentation.trackUgcAttemptCancelled as trackUgcAttemptCancelledEvent
import com.galrotro.android.bulkticketsale.presentation.trackUgcClick as trackUgcClickEvent
import com.galrotro.android.bulkticketsale.presentation.trackUgcShow as trackUgcShowEvent
import com.galrotro.android.bulkticketsale.presentation.trackUgcSubmitError as trackUgcSubmitErrorEvent
import com.galrotro.android.bulkticketsale.presentation.trackUgcSubmitSuccess as trackUgcSubmitSuccessEvent
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.java.tracker.AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
import com.galrotro.java.tracker.OnPartiesPartiesHostSellConfirmDismissAction
import com.galrotro.java.tracker.OnPartiesPartiesHostSellConfirmShowAction
import com.galrotro.java.tracker.OnSellButtonClickAction
import com.galrotro.java.tracker.OnSellCreateErrorAction
import com.galrotro.java.tracker.OnSellCreateSubmitAction
import com.galrotro.java.tracker.OnSellCreateSuccessAction
import com.galrotro.java.tracker.OnSellItemClickAction
import com.galrotro.java.tracker.OnSellLoadAction
import com.galrotro.java.tracker.OnSellMinimumPriceErrorAction
import com.galrotro.java.tracker.OnSellMinimumPriceShowAction
import com.galrotro.java.tracker.OnSellMinimumPriceSubmitAction
import com.galrotro.java.tracker.OnSellOpeningPriceLearnMoreClickActionEffectService
import com.galrotro.java.tracker.OnSellOpeningPriceLearnMoreShowActionEffectService
import com.galrotro.java.tracker.OnSellPayoutDetailsClickAction
import com.galrotro.java.tracker.OnSellPreferenceInteractAction
import com.galrotro.java.tracker.OnSellPriceFloorClickAction
import com.galrotro.java.tracker.OnSellPriceFloorShowAction
import com.galrotro.java.tracker.OnSellPriceInteractAction
import com.galrotro.java.tracker.OnSellPricingSelectionAction
import com.galrotro.java.tracker.OnSellShowAction
import com.galrotro.java.tracker.OnSellSmartPricingAttemptAction
import com.galrotro.java.tracker.OnSellSmartPricingDefaultCalloutAction
import com.galrotro.java.tracker.OnSellSmartPricingInteractAction
import com.galrotro.java.tracker.OnSellSmartPricingLeverInteractAction
import com.galrotro.java.tracker.OnSellSmartPricingLeverShowAction
import com.galrotro.java.tracker.OnSellSmartPricingListingSubmitAction
import com.galrotro.java.tracker.OnSellSmartPricingShowAction
import com.galrotro.java.tracker.OnSellSmartPricingTakeoverClickAction
import com.galrotro.java.tracker.OnSellSmartPricingTakeoverShowAction
import com.galrotro.java.tracker.OnSellUpdateErrorAction
import com.galrotro.java.tracker.OnSellUpdateSubmitAction
import com.galrotro.java.tracker.OnSellUpdateSuccessAction
import com.galrotro.java.tracker.OnSellWhatIsSmartPricingClickAction
import com.galrotro.java.tracker.OnSellWhatIsSmartPricingDismissAction
import com.galrotro.java.tracker.OnSellWhatIsSmartPricingFaqClickAction
import com.galrotro.java.tracker.OnSellWhatIsSmartPricingShowAction
import com.galrotro.java.tracker.OnUgcUploadAttemptCompletedAction
import com.galrotro.java.tracker.OnUserGeneratedContentUploadFlowClickAction
import com.galrotro.java.tracker.OnUserGeneratedContentUploadFlowShowAction
import com.galrotro.java.tracker.OnUserGeneratedContentUploadFlowSubmitErrorAction
import com.galrotro.java.tracker.OnUserGeneratedContentUploadFlowSubmitSuccessAction
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.TsmEnumSellButtonActivityType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.java.tracker.TsmEnumSellPriceItemType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingItemType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingLeverSmartPricingLever
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingLever
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingToggle
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowButtonType
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowEventTiming
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming

import dev.zacsweers.metro.Provider

import java.math.BigDecimal

import kotlinx.coroutines.Job
import oolong.Effect
import kotlinx.serialization.json.JsonPrimitive

/**
 * Holds one tracker or effect service per analytics action. Each is a public read-only property,
 * set once at construction and never reassigned. No method here reads these properties itself;
 * several pass this instance to the code they call instead. The only mutable member is
 * trackPriceInteractionJob.
 */
class BulkTicketSaleTrackerEffects(
    val onPartiesPartiesHostSellConfirmDismissAction: OnPartiesPartiesHostSellConfirmDismissAction,
    val onPartiesPartiesHostSellConfirmShowAction: OnPartiesPartiesHostSellConfirmShowAction,
    val onSellButtonClickAction: OnSellButtonClickAction,
    val onSellCreateErrorAction: OnSellCreateErrorAction,
    val onSellCreateSubmitAction: OnSellCreateSubmitAction,
    val onSellCreateSuccessAction: OnSellCreateSuccessAction,
    val onSellUpdateSubmitAction: OnSellUpdateSubmitAction,
    val onSellUpdateSuccessAction: OnSellUpdateSuccessAction,
    val onSellUpdateErrorAction: OnSellUpdateErrorAction,
    val onSellItemClickAction: OnSellItemClickAction,
    val onSellLoadAction: OnSellLoadAction,
    val onSellMinimumPriceErrorAction: OnSellMinimumPriceErrorAction,
    val onSellMinimumPriceShowAction: OnSellMinimumPriceShowAction,
    val onSellMinimumPriceSubmitAction: OnSellMinimumPriceSubmitAction,
    val onSellPayoutDetailsClickAction: OnSellPayoutDetailsClickAction,
    val onSellPreferenceInteractAction: OnSellPreferenceInteractAction,
    val onSellPriceFloorClickAction: OnSellPriceFloorClickAction,
    val onSellPriceFloorShowAction: OnSellPriceFloorShowAction,
    val onSellPriceInteractAction: OnSellPriceInteractAction,
    val onSellPricingSelectionAction: OnSellPricingSelectionAction,
    val onSellShowAction: OnSellShowAction,
    val onSellSmartPricingAttemptAction: OnSellSmartPricingAttemptAction,
    val onSellSmartPricingInteractAction: OnSellSmartPricingInteractAction,
    val onSellSmartPricingLeverInteractAction: OnSellSmartPricingLeverInteractAction,
    val onSellSmartPricingLeverShowAction: OnSellSmartPricingLeverShowAction,
    val onSellSmartPricingListingSubmitAction: OnSellSmartPricingListingSubmitAction,
    val onSellSmartPricingDefaultCalloutAction: OnSellSmartPricingDefaultCalloutAction,
    val onSellSmartPricingShowAction: OnSellSmartPricingShowAction,
    val onSellSmartPricingTakeoverClickAction: OnSellSmartPricingTakeoverClickAction,
    val onSellSmartPricingTakeoverShowAction: OnSellSmartPricingTakeoverShowAction,
    val onSellWhatIsSmartPricingClickAction: OnSellWhatIsSmartPricingClickAction,
    val onSellWhatIsSmartPricingDismissAction: OnSellWhatIsSmartPricingDismissAction,
    val onSellWhatIsSmartPricingFaqClickAction: OnSellWhatIsSmartPricingFaqClickAction,
    val onSellWhatIsSmartPricingShowAction: OnSellWhatIsSmartPricingShowAction,
    val onUserTicketsActionClickAction: OnUserTicketsActionClickAction,
    val onUserGeneratedContentUploadFlowShowAction: OnUserGeneratedContentUploadFlowShowAction,
    val onUserGeneratedContentUploadFlowClickAction: OnUserGeneratedContentUploadFlowClickAction,
    val onUserGeneratedContentUploadFlowSubmitSuccessAction: OnUserGeneratedContentUploadFlowSubmitSuccessAction,
    val onUserGeneratedContentUploadFlowSubmitErrorAction: OnUserGeneratedContentUploadFlowSubmitErrorAction,
    val onUgcUploadAttemptCompletedAction: OnUgcUploadAttemptCompletedAction,
    val onSellOpeningPriceLearnMoreClickActionEffectService: OnSellOpeningPriceLearnMoreClickActionEffectService,
    val onSellOpeningPriceLearnMoreShowActionEffectService: OnSellOpeningPriceLearnMoreShowActionEffectService,
) {
    // Provider that builds BulkTicketSaleTrackerEffects from one factory per constructor value,
    // with the same names in the same order. All factories except the last two share the type
    // ProvideAnalyticsActionTrackerImplMetroFactory. So a factory passed into the wrong slot is
    // still accepted here, and the mistake only surfaces when invoke casts that factory's result.
    class MetroFactory(
        val onPartiesPartiesHostSellConfirmDismissAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onPartiesPartiesHostSellConfirmShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellButtonClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellCreateErrorAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellCreateSubmitAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellCreateSuccessAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellUpdateSubmitAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellUpdateSuccessAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellUpdateErrorAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellItemClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellLoadAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellMinimumPriceErrorAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellMinimumPriceShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellMinimumPriceSubmitAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPayoutDetailsClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPreferenceInteractAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPriceFloorClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPriceFloorShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPriceInteractAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellPricingSelectionAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingAttemptAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingInteractAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingLeverInteractAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingLeverShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingListingSubmitAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingDefaultCalloutAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingTakeoverClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellSmartPricingTakeoverShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellWhatIsSmartPricingClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellWhatIsSmartPricingDismissAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellWhatIsSmartPricingFaqClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellWhatIsSmartPricingShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUserTicketsActionClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUserGeneratedContentUploadFlowShowAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUserGeneratedContentUploadFlowClickAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUserGeneratedContentUploadFlowSubmitSuccessAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUserGeneratedContentUploadFlowSubmitErrorAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onUgcUploadAttemptCompletedAction: ProvideAnalyticsActionTrackerImplMetroFactory,
        val onSellOpeningPriceLearnMoreClickActionEffectService: OnSellOpeningPriceLearnMoreClickActionEffectService.MetroFactory,
        val onSellOpeningPriceLearnMoreShowActionEffectService: OnSellOpeningPriceLearnMoreShowActionEffectService.MetroFactory,
    ) : Provider<BulkTicketSaleTrackerEffects> {
        // Calls every factory once and builds a new instance on each invoke, so each result starts
        // with its own trackPriceInteractionJob set to null. Each as cast throws
        // ClassCastException if a factory returns an object that is not the parameter's type.
        // Arguments are evaluated top to bottom, so factories after the failing one are never
        // called.
        override fun invoke(): BulkTicketSaleTrackerEffects = BulkTicketSaleTrackerEffects(
            onPartiesPartiesHostSellConfirmDismissAction = onPartiesPartiesHostSellConfirmDismissAction() as OnPartiesPartiesHostSellConfirmDismissAction,
            onPartiesPartiesHostSellConfirmShowAction = onPartiesPartiesHostSellConfirmShowAction() as OnPartiesPartiesHostSellConfirmShowAction,
            onSellButtonClickAction = onSellButtonClickAction() as OnSellButtonClickAction,
            onSellCreateErrorAction = onSellCreateErrorAction() as OnSellCreateErrorAction,
            onSellCreateSubmitAction = onSellCreateSubmitAction() as OnSellCreateSubmitAction,
            onSellCreateSuccessAction = onSellCreateSuccessAction() as OnSellCreateSuccessAction,
            onSellUpdateSubmitAction = onSellUpdateSubmitAction() as OnSellUpdateSubmitAction,
            onSellUpdateSuccessAction = onSellUpdateSuccessAction() as OnSellUpdateSuccessAction,
            onSellUpdateErrorAction = onSellUpdateErrorAction() as OnSellUpdateErrorAction,
            onSellItemClickAction = onSellItemClickAction() as OnSellItemClickAction,
            onSellLoadAction = onSellLoadAction() as OnSellLoadAction,
            onSellMinimumPriceErrorAction = onSellMinimumPriceErrorAction() as OnSellMinimumPriceErrorAction,
            onSellMinimumPriceShowAction = onSellMinimumPriceShowAction() as OnSellMinimumPriceShowAction,
            onSellMinimumPriceSubmitAction = onSellMinimumPriceSubmitAction() as OnSellMinimumPriceSubmitAction,
            onSellPayoutDetailsClickAction = onSellPayoutDetailsClickAction() as OnSellPayoutDetailsClickAction,
            onSellPreferenceInteractAction = onSellPreferenceInteractAction() as OnSellPreferenceInteractAction,
            onSellPriceFloorClickAction = onSellPriceFloorClickAction() as OnSellPriceFloorClickAction,
            onSellPriceFloorShowAction = onSellPriceFloorShowAction() as OnSellPriceFloorShowAction,
            onSellPriceInteractAction = onSellPriceInteractAction() as OnSellPriceInteractAction,
            onSellPricingSelectionAction = onSellPricingSelectionAction() as OnSellPricingSelectionAction,
            onSellShowAction = onSellShowAction() as OnSellShowAction,
            onSellSmartPricingAttemptAction = onSellSmartPricingAttemptAction() as OnSellSmartPricingAttemptAction,
            onSellSmartPricingInteractAction = onSellSmartPricingInteractAction() as OnSellSmartPricingInteractAction,
            onSellSmartPricingLeverInteractAction = onSellSmartPricingLeverInteractAction() as OnSellSmartPricingLeverInteractAction,
            onSellSmartPricingLeverShowAction = onSellSmartPricingLeverShowAction() as OnSellSmartPricingLeverShowAction,
            onSellSmartPricingListingSubmitAction = onSellSmartPricingListingSubmitAction() as OnSellSmartPricingListingSubmitAction,
            onSellSmartPricingDefaultCalloutAction = onSellSmartPricingDefaultCalloutAction() as OnSellSmartPricingDefaultCalloutAction,
            onSellSmartPricingShowAction = onSellSmartPricingShowAction() as OnSellSmartPricingShowAction,
            onSellSmartPricingTakeoverClickAction = onSellSmartPricingTakeoverClickAction() as OnSellSmartPricingTakeoverClickAction,
            onSellSmartPricingTakeoverShowAction = onSellSmartPricingTakeoverShowAction() as OnSellSmartPricingTakeoverShowAction,
            onSellWhatIsSmartPricingClickAction = onSellWhatIsSmartPricingClickAction() as OnSellWhatIsSmartPricingClickAction,
            onSellWhatIsSmartPricingDismissAction = onSellWhatIsSmartPricingDismissAction() as OnSellWhatIsSmartPricingDismissAction,
            onSellWhatIsSmartPricingFaqClickAction = onSellWhatIsSmartPricingFaqClickAction() as OnSellWhatIsSmartPricingFaqClickAction,
            onSellWhatIsSmartPricingShowAction = onSellWhatIsSmartPricingShowAction() as OnSellWhatIsSmartPricingShowAction,
            onUserTicketsActionClickAction = onUserTicketsActionClickAction() as OnUserTicketsActionClickAction,
            onUserGeneratedContentUploadFlowShowAction = onUserGeneratedContentUploadFlowShowAction() as OnUserGeneratedContentUploadFlowShowAction,
            onUserGeneratedContentUploadFlowClickAction = onUserGeneratedContentUploadFlowClickAction() as OnUserGeneratedContentUploadFlowClickAction,
            onUserGeneratedContentUploadFlowSubmitSuccessAction = onUserGeneratedContentUploadFlowSubmitSuccessAction() as OnUserGeneratedContentUploadFlowSubmitSuccessAction,
            onUserGeneratedContentUploadFlowSubmitErrorAction = onUserGeneratedContentUploadFlowSubmitErrorAction() as OnUserGeneratedContentUploadFlowSubmitErrorAction,
            onUgcUploadAttemptCompletedAction = onUgcUploadAttemptCompletedAction() as OnUgcUploadAttemptCompletedAction,
            onSellOpeningPriceLearnMoreClickActionEffectService = onSellOpeningPriceLearnMoreClickActionEffectService() as OnSellOpeningPriceLearnMoreClickActionEffectService,
            onSellOpeningPriceLearnMoreShowActionEffectService = onSellOpeningPriceLearnMoreShowActionEffectService() as OnSellOpeningPriceLearnMoreShowActionEffectService,
        )
    }

    // Starts as null, meaning no job is held. It is public and mutable, so any holder of this
    // instance can set or clear it. It belongs to this instance only, and a new instance from
    // MetroFactory starts again at null.
    var trackPriceInteractionJob: Job? = null

    // The piece takes its values in a different order from this method's parameters: position
    // first, pageType last. Match them by name when adding or moving one.
    fun trackItemClicked(
        pageType: TsmEnumSellItemPageType,
        itemType: TsmEnumSellItemItemType,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
        position: Int,
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    ): Effect<BulkTicketSaleMessage> = {
        trackItemClicked(
            index = position,
            args = args,
            events = listings,
            selections = selections,
            sellItemType = itemType,
            sellPageType = pageType,
        )
    }

    // Minimum-price error, show and submit all take the same three values.
    fun trackMinimumPriceError(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal): Effect<BulkTicketSaleMessage> = {
        trackMinimumPriceError(args = args, eventId = eventId, errorPrice = minimumPrice)
    }

    // minimumPrice goes out as maxMinimumPrice here, while the error method above sends it as
    // errorPrice. Because the named arguments differ from this method's parameter names, the call
    // resolves to the other trackMinimumPriceShow and not back to this one. If they were renamed
    // to args, eventId and minimumPrice, the call would bind here, and the effect would only build
    // another effect without tracking anything.
    fun trackMinimumPriceShow(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal): Effect<BulkTicketSaleMessage> = {
        trackMinimumPriceShow(args = args, eventId = eventId, maxMinimumPrice = minimumPrice)
    }

    // Calls through the Event alias because the top-level function has this method's name and
    // parameter types. A plain call inside the lambda would resolve to this member, which returns
    // a new effect that is never run, so nothing would be tracked. The three values are passed
    // positionally in this method's own order.
    fun trackMinimumPriceSubmit(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal): Effect<BulkTicketSaleMessage> = {
        trackMinimumPriceSubmitEvent(args, eventId, minimumPrice)
    }

    // Dismiss and shown take the same six values in the same order and hand them to their
    // functions in that order. Keeping the two signatures alike lets callers pass the same values
    // to both.
    fun trackPartiesConfirmListingDialogDismiss(
        primaryId: Long,
        primaryLabel: String,
        firstValue: Long,
        secondValue: Long,
        thirdValue: Long,
        secondaryLabel: String,
    ): Effect<BulkTicketSaleMessage> = {
        trackPartiesConfirmListingDialogDismiss(
            partyId = primaryId,
            hostId = primaryLabel,
            eventId = firstValue,
            quantity = secondValue,
            maxQuantity = thirdValue,
            ticketIds = secondaryLabel,
        )
    }

    // Unlike Dismiss, this has no braces. trackPartiesConfirmListingDialogShown is called as soon
    // as this method is called, and the effect it returns is handed back unchanged. The
    // partyId-style argument names are what keep that call from resolving to this method. If they
    // matched, this method would call itself with no end and overflow the stack.
    fun trackPartiesConfirmListingDialogShown(
        primaryId: Long,
        primaryLabel: String,
        firstValue: Long,
        secondValue: Long,
        thirdValue: Long,
        secondaryLabel: String,
    ): Effect<BulkTicketSaleMessage> =
        trackPartiesConfirmListingDialogShown(
            partyId = primaryId,
            hostId = primaryLabel,
            eventId = firstValue,
            quantity = secondValue,
            maxQuantity = thirdValue,
            ticketIds = secondaryLabel,
        )

    // Submit carries only the id and the label the user picked.
    fun trackPartiesConfirmListingDialogSubmit(primaryId: Long, primaryLabel: String): Effect<BulkTicketSaleMessage> =
        trackPartiesConfirmListingDialogSubmit(partyId = primaryId, displayValue = primaryLabel)

    // listings holds the offered payout methods.
    fun trackPayoutMethodChange(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listings: List<PrelistPayoutMethodType>,
        payoutMethodType: PrelistPayoutMethodType,
    ): Effect<BulkTicketSaleMessage> =
        trackPayoutMethodChange(payoutMethodType = payoutMethodType, selections = selections, payoutMethods = listings)

    // Forwards the page type to the aliased top-level function and returns the effect it builds.
    // That effect is built at the time of this call, not when it runs. The alias matters more here
    // than in the braced methods: without braces, a call that bound to this member would recurse
    // until the stack overflows.
    fun trackPreferenceCancellation(pageType: TsmEnumSellPreferencePageType): Effect<BulkTicketSaleMessage> =
        trackPreferenceCancellationEvent(pageType)

    // Same pattern as the cancellation method above. The single item type is passed on, and the
    // alias keeps the call from landing on this method, which would otherwise call itself with no
    // end.
    fun trackPreferenceSectionNavigation(itemType: TsmEnumSellItemItemType): Effect<BulkTicketSaleMessage> =
        trackPreferenceSectionNavigationEvent(itemType)

    // Passes args and eventId in this method's order to the aliased function and returns the
    // effect it builds. No values of its own are added, and nothing is checked.
    fun trackPriceFloorClick(args: BulkTicketSaleArgs, eventId: Long): Effect<BulkTicketSaleMessage> =
        trackPriceFloorClickEvent(args, eventId)

    // Same as the click method above; the two differ only in the function they call.
    fun trackPriceFloorShow(args: BulkTicketSaleArgs, eventId: Long): Effect<BulkTicketSaleMessage> =
        trackPriceFloorShowEvent(args, eventId)

    // position is passed as eventIndex into listings. Nothing here checks that it lies within the
    // list, so any range check is left to the function called. With no braces, that function is
    // called when this method is, and its effect is returned as is. This method does not touch
    // trackPriceInteractionJob.
    fun trackPriceInteraction(
        itemType: TsmEnumSellPriceItemType,
        args: BulkTicketSaleArgs,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    ): Effect<BulkTicketSaleMessage> =
        trackPriceInteraction(
            prelistEvents = listings,
            eventIndex = position,
            args = args,
            selections = selections,
            itemType = itemType,
        )

    // listings holds the offered payout methods; prelistEvents the events, indexed by position.
    fun trackPriceSheetShown(
        args: BulkTicketSaleArgs,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        listings: List<PrelistPayoutMethodType>,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    ): Effect<BulkTicketSaleMessage> = {
        trackPriceSheetShown(
            prelistEvents = prelistEvents,
            eventIndex = position,
            args = args,
            selections = selections,
            payoutMethods = listings,
        )
    }

    // previousStrategy is the event's default strategy, reported as the default pricing type.
    fun trackPricingSelection(
        args: BulkTicketSaleArgs,
        eventId: Long,
        previousStrategy: PricingStrategyType,
        selectedStrategy: PricingStrategyType,
    ): Effect<BulkTicketSaleMessage> = {
        trackPricingSelection(
            eventId = eventId,
            selectedPricingStrategy = selectedStrategy,
            args = args,
            defaultPricingStrategy = previousStrategy,
        )
    }

    // quantity is passed on as given, zero or negative included, with no check here. The Event
    // alias stops the call binding to this member, which has the same name and also takes one Int.
    fun trackQuantityChange(quantity: Int): Effect<BulkTicketSaleMessage> = {
        trackQuantityChangeEvent(quantity)
    }

    // count goes out as quantity, and seats goes out as seatSelectionDescription. seats is passed
    // on unchanged, so a null here reaches the tracking function as null.
    fun trackSeatSelectionChange(count: Int, seats: String?): Effect<BulkTicketSaleMessage> = {
        trackSeatSelectionChange(quantity = count, seatSelectionDescription = seats)
    }

    // payoutMethods are the offered payout methods, prelistEvents the events being listed and
    // marketplaces the user's marketplaces.
    fun trackSellButtonClicked(
        activityType: TsmEnumSellButtonActivityType,
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        payoutMethods: List<PrelistPayoutMethodType>,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        marketplaces: List<Marketplace>,
    ): Effect<BulkTicketSaleMessage> =
        TrackSellButtonClickedLambda(prelistEvents, selections, this, args, payoutMethods, activityType, marketplaces)

    // Same shape as trackPriceSheetShown, plus ticketCount, which goes out as numWithPerks and may
    // be null. position becomes eventIndex into prelistEvents, and listings becomes payoutMethods.
    // All values are passed by name, so their order here does not matter.
    fun trackSellShown(
        args: BulkTicketSaleArgs,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        listings: List<PrelistPayoutMethodType>,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        ticketCount: Int?,
    ): Effect<BulkTicketSaleMessage> = {
        trackSellShown(
            prelistEvents = prelistEvents,
            eventIndex = position,
            args = args,
            selections = selections,
            payoutMethods = listings,
            numWithPerks = ticketCount,
        )
    }

    // Tracks the summary page once its response has loaded, with the payout details it carries.
    fun trackSummaryLoad(
        loaded: BulkTicketSaleModel.Loaded,
        response: BulkPrelistSummaryResponse,
    ): Effect<BulkTicketSaleMessage> = {
        trackSummaryShown(
            prelistEvents = loaded.prelistEvents,
            args = loaded.args,
            selections = loaded.preferences.selections,
            payoutMethods = response.payoutDetails.eligiblePayoutMethodTypes,
            outstandingRequirements = response.payoutDetails.outstandingRequirements,
        )
    }

    // eventCount is the number of smart-pricing listings attempted.
    internal fun trackSmartPricingAttempt(
        args: BulkTicketSaleArgs,
        eventCount: Long,
        lever: TsmEnumSellSmartPricingSmartPricingLever,
        prices: SmartPricingAnalyticsPrices,
    ): Effect<BulkTicketSaleMessage> = {
        trackSmartPricingAttempt(numberOfListings = eventCount, smartPricingLever = lever, args = args, prices = prices)
    }

    // eventId is passed first and args second, the reverse of this method's parameter order. These
    // are positional arguments to the aliased function, so their order must follow that function's
    // signature, not this one.
    internal fun trackSmartPricingDefaultCallout(
        args: BulkTicketSaleArgs,
        eventId: Long,
        prices: SmartPricingAnalyticsPrices,
    ): Effect<BulkTicketSaleMessage> = {
        trackSmartPricingDefaultCalloutEvent(eventId, args, prices)
    }

    // toggle goes out as smartPricingToggle. The named arguments differ from this method's
    // parameter names, and that is what sends the call to the other trackSmartPricingInteract
    // rather than back here.
    internal fun trackSmartPricingInteract(
        args: BulkTicketSaleArgs,
        toggle: TsmEnumSellSmartPricingSmartPricingToggle,
        prices: SmartPricingAnalyticsPrices,
    ): Effect<BulkTicketSaleMessage> = {
        trackSmartPricingInteract(smartPricingToggle = toggle, args = args, prices = prices)
    }

    // value is the listing id, when the listing already exists.
    internal fun trackSmartPricingLeverInteract(
        args: BulkTicketSaleArgs,
        lever: TsmEnumSellSmartPricingLeverSmartPricingLever,
        prices: SmartPricingAnalyticsPrices,
        value: String?,
    ): Effect<BulkTicketSaleMessage> =
        trackSmartPricingLeverInteract(args = args, prices = prices, smartPricingLever = lever, listingId = value)

    // Returns the effect that the aliased function builds at the time of this call. args and
    // prices are passed positionally, in the same order as here.
    internal fun trackSmartPricingLeverShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> =
        trackSmartPricingLeverShowEvent(args, prices)

    // firstPrice is the potential payout, secondPrice the price per ticket and thirdPrice the
    // recommended price. A missing price per ticket is sent as zero.
    internal fun trackSmartPricingListingSubmit(
        args: BulkTicketSaleArgs,
        eventId: Long,
        listingId: String,
        firstPrice: BigDecimal,
        secondPrice: BigDecimal?,
        quantity: Long,
        thirdPrice: BigDecimal,
        lever: TsmEnumSellSmartPricingSmartPricingLever,
        prices: SmartPricingAnalyticsPrices,
    ): Effect<BulkTicketSaleMessage> =
        trackSmartPricingListingSubmit(
            eventId = eventId,
            listingId = listingId,
            potentialPayout = firstPrice,
            pricePerTicket = secondPrice ?: BigDecimal.ZERO,
            quantity = quantity,
            recommendedPrice = thirdPrice,
            smartPricingLever = lever,
            args = args,
            prices = prices,
        )

    // Same pattern as the lever show method above, calling a different aliased function.
    internal fun trackSmartPricingShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> =
        trackSmartPricingShowEvent(args, prices)

    // Returns an effect object of its own class rather than a lambda, built at once from this
    // instance, args, prices and itemType. itemType comes last in that constructor, though it is
    // second in this method.
    internal fun trackSmartPricingTakeoverClick(
        args: BulkTicketSaleArgs,
        itemType: TsmEnumSellSmartPricingItemType,
        prices: SmartPricingAnalyticsPrices,
    ): Effect<BulkTicketSaleMessage> =
        SmartPricingTakeoverClickTrackingLambda(this, args, prices, itemType)

    // Same as the takeover click method, but without an item type; the object is built from this
    // instance, args and prices.
    internal fun trackSmartPricingTakeoverShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> =
        SmartPricingTakeoverShowTrackingLambda(this, args, prices)

    // Only the split option and this instance go into the effect object. No args, selections or
    // events are passed.
    fun trackSplitsChange(splitOption: BulkSplitOption): Effect<BulkTicketSaleMessage> =
        SplitsChangeTrackingLambda(this, splitOption)

    // listings holds the offered payout methods.
    fun trackSubmitListingsFailure(
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent.ForListing>,
        listings: List<PrelistPayoutMethodType>,
    ): Effect<BulkTicketSaleMessage> =
        SubmitListingsFailureTrackingLambda(ArrayList(prelistEvents), this, args, selections, listings)

    // Positional call in the order prelistEvents, this instance, selections, listings, then
    // origin, which comes first in this method. The list is captured as given and read when the
    // effect runs. The failure method above differs: it copies its list into a new ArrayList while
    // building the effect.
    fun trackSubmitListingsSubmit(
        origin: UiOrigin,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent.ForListing>,
        listings: List<PrelistPayoutMethodType>,
    ): Effect<BulkTicketSaleMessage> = {
        trackSubmitListingsSubmit(prelistEvents, this@BulkTicketSaleTrackerEffects, selections, listings, origin)
    }

    // createdListingIds is a Set, so a repeated id appears in it only once. The positional order
    // used here is events, ids, this instance, origin, selections, listings, isFlagged. That is
    // the called function's order, not this signature's, so keep it when adding a value.
    fun trackSubmitListingsSuccess(
        origin: UiOrigin,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent.ForListing>,
        listings: List<PrelistPayoutMethodType>,
        createdListingIds: Set<String>,
        isFlagged: Boolean,
    ): Effect<BulkTicketSaleMessage> = {
        trackSubmitListingsSuccess(
            prelistEvents, createdListingIds, this@BulkTicketSaleTrackerEffects, origin, selections, listings, isFlagged,
        )
    }

    // uploadDurationSeconds is passed on as a plain Long, with no unit conversion or range check
    // here. The alias keeps the call from binding to this member of the same name and parameter
    // type.
    fun trackUgcAttemptCancelled(uploadDurationSeconds: Long): Effect<BulkTicketSaleMessage> = {
        trackUgcAttemptCancelledEvent(uploadDurationSeconds)
    }

    // Passes the whole loaded model and the button type, in that order. The companion helpers
    // below show which values the flow details in such a model can supply.
    fun trackUgcClick(
        loaded: BulkTicketSaleModel.Loaded,
        buttonType: TsmEnumUserGeneratedContentUploadFlowButtonType,
    ): Effect<BulkTicketSaleMessage> = {
        trackUgcClickEvent(loaded, buttonType)
    }

    // Same pattern as the click method, with only the loaded model.
    fun trackUgcShow(loaded: BulkTicketSaleModel.Loaded): Effect<BulkTicketSaleMessage> = {
        trackUgcShowEvent(loaded)
    }

    // errorMessage is passed through unchanged, after the model and the duration. The order here
    // matches the aliased function's positional order.
    fun trackUgcSubmitError(
        loaded: BulkTicketSaleModel.Loaded,
        uploadDurationSeconds: Long,
        errorMessage: String,
    ): Effect<BulkTicketSaleMessage> = {
        trackUgcSubmitErrorEvent(loaded, uploadDurationSeconds, errorMessage)
    }

    // Takes the same model and duration as the error method, without a message.
    fun trackUgcSubmitSuccess(loaded: BulkTicketSaleModel.Loaded, uploadDurationSeconds: Long): Effect<BulkTicketSaleMessage> = {
        trackUgcSubmitSuccessEvent(loaded, uploadDurationSeconds)
    }

    // failure is required, so this can only be called once an API failure value exists.
    fun trackUpdateListingFailure(
        failure: GalroTroRestrictedApiFailureDomain.Failure,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
    ): Effect<BulkTicketSaleMessage> = {
        trackUpdateListingFailure(prelistEvents = listings, failure = failure, selections = selections)
    }

    // Named call: listings goes out as prelistEvents, and listingId and selections keep their
    // names. The order here therefore does not have to match the called function.
    fun trackUpdateListingSubmit(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listingId: String,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
    ): Effect<BulkTicketSaleMessage> = {
        trackUpdateListingSubmit(prelistEvents = listings, listingId = listingId, selections = selections)
    }

    // Positional order is listings, this instance, listingId, selections. That differs from this
    // method's own order, so keep it when editing either signature.
    fun trackUpdateListingSuccess(
        listingId: String,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
    ): Effect<BulkTicketSaleMessage> = {
        trackUpdateListingSuccess(listings, this@BulkTicketSaleTrackerEffects, listingId, selections)
    }

    // pageType may be null and is passed through unchanged. Positional order is listings, this
    // instance, selections, pageType.
    fun trackUserDismissDisplayCurrency(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
        pageType: TsmEnumSellPreferencePageType?,
    ): Effect<BulkTicketSaleMessage> = {
        trackUserDismissDisplayCurrency(listings, this@BulkTicketSaleTrackerEffects, selections, pageType)
    }

    // Mirrors the dismiss method above: the same four values go in the same order to a different
    // function.
    fun trackUserSelectedDisplayCurrency(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        listings: List<BulkTicketSaleModel.PrelistEvent>,
        pageType: TsmEnumSellPreferencePageType?,
    ): Effect<BulkTicketSaleMessage> = {
        trackUserSelectedDisplayCurrency(listings, this@BulkTicketSaleTrackerEffects, selections, pageType)
    }

    // Passes this instance first, then isExpanded, then args, so args moves from first place here
    // to last in the call.
    fun trackUserToggledPayoutDetails(args: BulkTicketSaleArgs, isExpanded: Boolean): Effect<BulkTicketSaleMessage> = {
        trackUserToggledPayoutDetails(this@BulkTicketSaleTrackerEffects, isExpanded, args)
    }

    // Calls the top-level function directly inside the lambda. The dismiss, FAQ click and show
    // methods below instead build an object and invoke it. In both forms, the work happens only
    // when the effect runs.
    internal fun trackWhatIsSmartPricingClick(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> = {
        trackWhatIsSmartPricingClick(this@BulkTicketSaleTrackerEffects, args, prices)
    }

    // The trailing () invokes the new object immediately inside the lambda. So a fresh object is
    // built on every run of the effect, and none is built when this method is merely called.
    internal fun trackWhatIsSmartPricingDismiss(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> = {
        BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingDismiss(this@BulkTicketSaleTrackerEffects, args, prices)()
    }

    // Same build-then-invoke form as dismiss, with its own object class.
    internal fun trackWhatIsSmartPricingFaqClick(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> = {
        BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingFaqClick(this@BulkTicketSaleTrackerEffects, args, prices)()
    }

    // Same build-then-invoke form as dismiss and FAQ click.
    internal fun trackWhatIsSmartPricingShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices): Effect<BulkTicketSaleMessage> = {
        BulkTicketSaleTrackerEffectsTrackWhatIsSmartPricingShow(this@BulkTicketSaleTrackerEffects, args, prices)()
    }

    // These helpers read only the loaded model and hold no state. JvmStatic also exposes them to
    // Java callers as static methods on the outer class.
    companion object {
        // Only reported when the sale covers exactly one prelist event.
        @JvmStatic
        fun ugcEventId(loaded: BulkTicketSaleModel.Loaded): Long? {
            val prelistEvents = loaded.prelistEvents
            // Only the count is checked, not the ids. Two events with the same id still give null,
            // and an empty list also gives null.
            if (prelistEvents.size == 1) {
                // first() would throw on an empty list; the size check above keeps it from being
                // reached in that case.
                return prelistEvents.first().event.id
            }
            return null
        }

        /**
         * Matches the phase by exact, case-sensitive text. A null ugcFlowDetails, a null phase, or
         * any other text, such as PRE_EVENT in capitals, falls to else and yields null.
         */
        @JvmStatic
        fun ugcEventTiming(loaded: BulkTicketSaleModel.Loaded): TsmEnumUserGeneratedContentUploadFlowEventTiming? =
            when (loaded.ugcFlowDetails?.eventPhase) {
                "pre_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.PRE_EVENT
                "during_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.DURING_EVENT
                "post_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.POST_EVENT
                else -> null
            }

        /**
         * Maps the same three strings as ugcEventTiming, but to the submit enum. A new phase has
         * to be added to both functions, or one will report null where the other reports a timing.
         */
        @JvmStatic
        fun ugcSubmitEventTiming(loaded: BulkTicketSaleModel.Loaded): TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming? =
            when (loaded.ugcFlowDetails?.eventPhase) {
                "pre_event" -> TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming.PRE_EVENT
                "during_event" -> TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming.DURING_EVENT
                "post_event" -> TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming.POST_EVENT
                else -> null
            }

        // Venue id from the upload parameters; 0 when missing or not a number.
        @JvmStatic
        fun ugcVenueId(loaded: BulkTicketSaleModel.Loaded): Long {
            // The ?. chain yields null when the flow details, the upload parameters or the
            // venue_id key is missing.
            val element = loaded.ugcFlowDetails?.uploadParameters?.get("venue_id")
            // as? yields null for a JSON object or array, so those end as 0. JsonNull is a
            // JsonPrimitive, so it passes this step.
            val primitive = element as? JsonPrimitive
            // content is the primitive's text without quotes, so the string "42" and the number 42
            // both give 42. Text such as 4.2 or abc, JsonNull (whose content is the text null),
            // and a number beyond the Long range all make toLongOrNull return null, which becomes
            // 0.
            return primitive?.content?.toLongOrNull() ?: 0L
        }
    }
}
