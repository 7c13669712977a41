package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PricingStrategyType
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
import kotlinx.serialization.json.JsonPrimitive

/**
 * Groups one tracker per analytics action behind track methods. Each track method builds and
 * returns a three-argument function that holds this instance and the method's arguments. The
 * caller decides when, and whether, that function runs.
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
    // Provides BulkTicketSaleTrackerEffects from one factory per tracker. All but the last two
    // parameters have the same factory type, so the compiler cannot tell them apart. Only the
    // parameter name and the matching cast in invoke keep each tracker in its own slot.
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
        // Each nested factory is called once per invoke, and each call builds a new
        // BulkTicketSaleTrackerEffects. Every result is cast with as. A factory wired to the wrong
        // parameter still compiles, but it throws ClassCastException here, when the effects are
        // provided, rather than later when a track method is used.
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

    // Held per instance and null until assigned. Each instance from the factory therefore starts
    // without a price-interaction job.
    var trackPriceInteractionJob: Job? = null

    // The function takes its values in a different order from this method's parameters: position
    // first, pageType last. Match them by position when adding or moving one. Every nullable value
    // is passed on as given.
    fun trackItemClicked(
        pageType: TsmEnumSellItemPageType?,
        itemType: TsmEnumSellItemItemType?,
        listings: List<*>?,
        position: Int?,
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackItemClicked$1`(position, this, args, listings, selections, itemType, pageType, null)

    // Minimum-price error, show and submit all take the same three values. minimumPrice may be
    // null; eventId may not.
    fun trackMinimumPriceError(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackMinimumPriceError$1`(this, args, eventId, minimumPrice, null)

    fun trackMinimumPriceShow(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackMinimumPriceShow$1`(this, args, eventId, minimumPrice, null)

    fun trackMinimumPriceSubmit(args: BulkTicketSaleArgs, eventId: Long, minimumPrice: BigDecimal?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackMinimumPriceSubmit$1`(this, args, eventId, minimumPrice, null)

    // Dismiss and shown take the same six values in the same order and hand them to their
    // functions in that order. secondaryLabel is the only one that may be null. Keeping the two
    // signatures alike lets callers pass the same values to both.
    fun trackPartiesConfirmListingDialogDismiss(
        primaryId: Long,
        primaryLabel: String,
        firstValue: Long,
        secondValue: Long,
        thirdValue: Long,
        secondaryLabel: String?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPartiesConfirmListingDialogDismiss$1`(
            this, primaryId, primaryLabel, firstValue, secondValue, thirdValue, secondaryLabel, null,
        )

    fun trackPartiesConfirmListingDialogShown(
        primaryId: Long,
        primaryLabel: String,
        firstValue: Long,
        secondValue: Long,
        thirdValue: Long,
        secondaryLabel: String?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPartiesConfirmListingDialogShown$1`(
            this, primaryId, primaryLabel, firstValue, secondValue, thirdValue, secondaryLabel, null,
        )

    // Submit carries only the id and label, and here the label may be null. In dismiss and shown,
    // primaryLabel is required.
    fun trackPartiesConfirmListingDialogSubmit(primaryId: Long, primaryLabel: String?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPartiesConfirmListingDialogSubmit$1`(this, primaryId, primaryLabel, null)

    // listings is non-null here, while most other track methods accept null listings.
    fun trackPayoutMethodChange(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listings: List<*>,
        payoutMethodType: PrelistPayoutMethodType?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPayoutMethodChange$1`(this, payoutMethodType, selections, listings, null)

    fun trackPreferenceCancellation(pageType: TsmEnumSellPreferencePageType?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPreferenceCancellation$1`(pageType, this, null)

    fun trackPreferenceSectionNavigation(itemType: TsmEnumSellItemItemType?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPreferenceSectionNavigation$1`(this, itemType, null)

    fun trackPriceFloorClick(args: BulkTicketSaleArgs, eventId: Long): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPriceFloorClick$1`(this, args, eventId, null)

    fun trackPriceFloorShow(args: BulkTicketSaleArgs, eventId: Long): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPriceFloorShow$1`(this, args, eventId, null)

    // position is a plain Int here, while trackItemClicked allows null.
    fun trackPriceInteraction(
        itemType: TsmEnumSellPriceItemType?,
        args: BulkTicketSaleArgs,
        listings: List<*>?,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPriceInteraction$1`(listings, position, this, args, selections, itemType, null)

    fun trackPriceSheetShown(
        args: BulkTicketSaleArgs,
        prelistEvents: List<*>,
        listings: List<*>?,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPriceSheetShown$1`(listings, position, this, args, selections, prelistEvents, null)

    // Both strategies are required. The function receives eventId and previousStrategy before
    // args, and selectedStrategy last.
    fun trackPricingSelection(
        args: BulkTicketSaleArgs,
        eventId: Long,
        previousStrategy: PricingStrategyType,
        selectedStrategy: PricingStrategyType,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackPricingSelection$1`(this, eventId, previousStrategy, args, selectedStrategy, null)

    fun trackQuantityChange(quantity: Int): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackQuantityChange$1`(this, quantity, null)

    fun trackSeatSelectionChange(count: Int, seats: String?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSeatSelectionChange$1`(this, count, seats, null)

    // Of the lists, only listings may be null. Pass empty lists for prelistEvents and
    // validationErrors when there is nothing to report.
    fun trackSellButtonClicked(
        activityType: TsmEnumSellButtonActivityType?,
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        prelistEvents: List<*>,
        listings: List<*>?,
        validationErrors: List<*>,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSellButtonClicked$1`(
            listings, selections, this, args, prelistEvents, activityType, validationErrors, null,
        )

    // ticketCount may be null; position is required.
    fun trackSellShown(
        args: BulkTicketSaleArgs,
        prelistEvents: List<*>,
        listings: List<*>?,
        position: Int,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        ticketCount: Int?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSellShown$1`(
            listings, position, this, args, selections, prelistEvents, ticketCount, null,
        )

    fun trackSmartPricingAttempt(
        args: BulkTicketSaleArgs,
        eventId: Long,
        lever: TsmEnumSellSmartPricingSmartPricingLever?,
        prices: SmartPricingAnalyticsPrices?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingAttempt$1`(this, eventId, lever, args, prices, null)

    fun trackSmartPricingDefaultCallout(
        args: BulkTicketSaleArgs,
        eventId: Long,
        prices: SmartPricingAnalyticsPrices?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingDefaultCallout$1`(this, eventId, args, prices, null)

    fun trackSmartPricingInteract(
        args: BulkTicketSaleArgs,
        toggle: TsmEnumSellSmartPricingSmartPricingToggle?,
        prices: SmartPricingAnalyticsPrices?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingInteract$1`(this, toggle, args, prices, null)

    fun trackSmartPricingLeverInteract(
        args: BulkTicketSaleArgs,
        lever: TsmEnumSellSmartPricingLeverSmartPricingLever?,
        prices: SmartPricingAnalyticsPrices?,
        value: String?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingLeverInteract$1`(this, args, prices, lever, value, null)

    fun trackSmartPricingLeverShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingLeverShow$1`(this, args, prices, null)

    // listingId and quantity are required, while the three prices, lever and prices may each be
    // null. In the function's arguments, args comes after lever rather than first as in this
    // signature.
    fun trackSmartPricingListingSubmit(
        args: BulkTicketSaleArgs,
        eventId: Long,
        listingId: String,
        firstPrice: BigDecimal?,
        secondPrice: BigDecimal?,
        quantity: Long,
        thirdPrice: BigDecimal?,
        lever: TsmEnumSellSmartPricingSmartPricingLever?,
        prices: SmartPricingAnalyticsPrices?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingListingSubmit$1`(
            this, eventId, listingId, firstPrice, secondPrice, quantity, thirdPrice, lever, args, prices, null,
        )

    fun trackSmartPricingShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingShow$1`(this, args, prices, null)

    fun trackSmartPricingTakeoverClick(
        args: BulkTicketSaleArgs,
        itemType: TsmEnumSellSmartPricingItemType?,
        prices: SmartPricingAnalyticsPrices?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingTakeoverClick$1`(this, args, prices, itemType, null)

    fun trackSmartPricingTakeoverShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSmartPricingTakeoverShow$1`(this, args, prices, null)

    fun trackSplitsChange(splitOption: BulkSplitOption?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSplitsChange$1`(this, splitOption, null)

    // These three listing methods take ArrayList rather than List, so a plain List does not
    // type-check as the listings argument.
    fun trackSubmitListingsFailure(
        args: BulkTicketSaleArgs,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        prelistEvents: List<*>,
        listings: ArrayList<*>?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSubmitListingsFailure$1`(listings, this, args, selections, prelistEvents, null)

    // Submit and success take a UiOrigin where the failure method above takes BulkTicketSaleArgs.
    fun trackSubmitListingsSubmit(
        origin: UiOrigin,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        prelistEvents: List<*>,
        listings: ArrayList<*>?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSubmitListingsSubmit$1`(listings, this, selections, prelistEvents, origin, null)

    // Only the success event carries createdListingIds and isFlagged. createdListingIds is
    // required, so pass an empty set when no ids came back.
    fun trackSubmitListingsSuccess(
        origin: UiOrigin,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        prelistEvents: List<*>,
        listings: ArrayList<*>?,
        createdListingIds: Set<*>,
        isFlagged: Boolean,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackSubmitListingsSuccess$1`(
            listings, createdListingIds, this, origin, selections, prelistEvents, isFlagged, null,
        )

    fun trackUgcAttemptCancelled(attemptId: Long): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUgcAttemptCancelled$1`(this, attemptId, null)

    fun trackUgcClick(
        loaded: BulkTicketSaleModel.Loaded?,
        buttonType: TsmEnumUserGeneratedContentUploadFlowButtonType?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUgcClick$1`(this, loaded, buttonType, null)

    fun trackUgcShow(loaded: BulkTicketSaleModel.Loaded?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUgcShow$1`(this, loaded, null)

    fun trackUgcSubmitError(loaded: BulkTicketSaleModel.Loaded?, attemptId: Long, errorMessage: String): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUgcSubmitError$1`(this, loaded, attemptId, errorMessage, null)

    fun trackUgcSubmitSuccess(loaded: BulkTicketSaleModel.Loaded?, attemptId: Long): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUgcSubmitSuccess$1`(this, loaded, attemptId, null)

    // failure is required, so this can only be called once an API failure value exists. The
    // function receives listings before failure.
    fun trackUpdateListingFailure(
        failure: GalroTroRestrictedApiFailureDomain.Failure,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listings: List<*>?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUpdateListingFailure$1`(listings, failure, this, selections, null)

    // listingId is required for submit but nullable for success below, so a success can be
    // reported without an id.
    fun trackUpdateListingSubmit(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listingId: String,
        listings: List<*>?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUpdateListingSubmit$1`(listings, this, listingId, selections, null)

    // Unlike the submit above, listings here must be an ArrayList when present.
    fun trackUpdateListingSuccess(
        listingId: String?,
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listings: ArrayList<*>?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUpdateListingSuccess$1`(listings, this, listingId, selections, null)

    fun trackUserDismissDisplayCurrency(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listings: List<*>?,
        pageType: TsmEnumSellPreferencePageType?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUserDismissDisplayCurrency$1`(listings, this, selections, pageType, null)

    fun trackUserSelectedDisplayCurrency(
        selections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
        listings: List<*>?,
        pageType: TsmEnumSellPreferencePageType?,
    ): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUserSelectedDisplayCurrency$1`(listings, this, selections, pageType, null)

    fun trackUserToggledPayoutDetails(args: BulkTicketSaleArgs, isExpanded: Boolean): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackUserToggledPayoutDetails$1`(this, isExpanded, args, null)

    fun trackWhatIsSmartPricingClick(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackWhatIsSmartPricingClick$1`(this, args, prices, null)

    fun trackWhatIsSmartPricingDismiss(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackWhatIsSmartPricingDismiss$1`(this, args, prices, null)

    fun trackWhatIsSmartPricingFaqClick(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackWhatIsSmartPricingFaqClick$1`(this, args, prices, null)

    fun trackWhatIsSmartPricingShow(args: BulkTicketSaleArgs, prices: SmartPricingAnalyticsPrices?): Function3<*, *, *, *> =
        `BulkTicketSaleTrackerEffects$trackWhatIsSmartPricingShow$1`(this, args, prices, null)

    companion object {
        // Only reported when the sale covers exactly one prelist event.
        @JvmStatic
        fun ugcEventId(loaded: BulkTicketSaleModel.Loaded): Long? {
            val prelistEvents = loaded.prelistEvents
            // Zero events also return null. That keeps first() below from running on an empty
            // list, so it cannot throw NoSuchElementException.
            if (prelistEvents.size == 1) {
                return prelistEvents.first().event.id
            }
            return null
        }

        // The phase text must match exactly, including case. "pre_event" maps to PRE_EVENT.
        // "PRE_EVENT", "pre-event", an unknown phase, a null phase or a missing ugcFlowDetails all
        // give null.
        @JvmStatic
        fun ugcEventTiming(loaded: BulkTicketSaleModel.Loaded): TsmEnumUserGeneratedContentUploadFlowEventTiming? =
            when (loaded.ugcFlowDetails?.eventPhase) {
                "pre_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.PRE_EVENT
                "during_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.DURING_EVENT
                "post_event" -> TsmEnumUserGeneratedContentUploadFlowEventTiming.POST_EVENT
                else -> null
            }

        // Same mapping as ugcEventTiming, but into the separate submit enum. A new phase string
        // has to be added to both when blocks, or one of the two events will report null for it.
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
            // Both ugcFlowDetails and uploadParameters are read null-safely, so a missing section,
            // a missing map or a missing key all give null here.
            val element = loaded.ugcFlowDetails?.uploadParameters?.get("venue_id")
            // A JSON object or array stored under the key fails this cast and ends as 0.
            val primitive = element as? JsonPrimitive
            // content is the text of the primitive, so both the string "42" and the number 42 give
            // 42. JsonNull is a primitive whose content is "null", so it gives 0. So do "42.0",
            // "abc" and numbers beyond the Long range, because toLongOrNull returns null for them.
            // A negative value such as "-7" comes through as -7. A stored 0 and a missing id look
            // the same to callers.
            return primitive?.content?.toLongOrNull() ?: 0L
        }
    }
}
