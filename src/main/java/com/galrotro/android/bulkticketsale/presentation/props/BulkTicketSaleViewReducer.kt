/*
 * Builds the whole bulk ticket sale screen state from the current model and a dispatch function.
 * Every callback placed in the props only wraps a call to dispatch, so the UI acts by sending
 * messages and never changes the model itself. Settings, the smart pricing info sheet, the price
 * floor sheet, the tutorial overlay and the summary are handed to injected sub-reducers, each
 * given the same model and dispatch. The event, pending and results screens are derived here.
 * Parts that need loaded data come out as null or NotDisplayed while the model is not loaded.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import androidx.lifecycle.Lifecycle
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.MarketPriceTreatment
import com.galrotro.android.bulkticketsale.presentation.isFailure
import com.galrotro.android.bulkticketsale.presentation.marketPriceTreatment
import com.galrotro.android.contract.SellAction
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.oolong.core.ViewReducer
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Contract for turning a bulk ticket sale model and a dispatch function into the props for the
 * whole flow.
 */
internal interface BulkTicketSaleViewReducer : ViewReducer<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps> {

    /**
     * The sub-reducers and the window inset setting are injected. The experiment logic is kept as
     * a constructor property so the lazy banner assignment below can read it.
     */
    class Impl @Inject constructor(
        private val bulkSettingsViewReducer: BulkSettingsViewReducer,
        private val bulkSmartPricingInfoBottomSheetViewReducer: BulkSmartPricingInfoBottomSheetViewReducer,
        private val priceFloorBottomSheetViewReducer: BulkPriceFloorBottomSheetViewReducer,
        private val smartPricingTutorialOverlayViewReducer: SmartPricingTutorialOverlayViewReducer,
        private val summaryScreenViewReducer: BulkTicketSaleSummaryScreenViewReducer,
        private val windowInsetsConfig: WindowInsetsConfig,
        internal val getExperimentAssignment: GetExperimentAssignmentLogic,
    ) : BulkTicketSaleViewReducer {
        /**
         * The assignment is fetched on the first read, which happens when the first event's props
         * are built. It is then kept for the life of this instance, so every later render reuses
         * that same variant.
         */
        private val ontarioPriceCapBannerVariant by lazy {
            // Invoked at most once, through the lazy delegate above.
            getExperimentAssignment(Experiment.OntarioPriceCapBanner)
        }

        /**
         * Called for each model that needs rendering. All lambdas capture this model and dispatch,
         * so they act on the state as it was at this render.
         */
        override fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleProps {
            // When this is null, the screens that depend on loaded data fall back to null or
            // NotDisplayed below.
            val loaded = model.loadedOrNull()
            // trackExit sends the index of the last viewed event. For viewed flags [true, true,
            // false] it sends 1. With none viewed, indexOfLast gives -1, which is coerced to 0. A
            // model that is not loaded also sends 0.
            return BulkTicketSaleProps(
                // The exit is tracked on the last event the user has seen.
                trackExit = {
                    dispatch(BulkTicketSaleMessage.OnUserExited(loaded?.prelistEvents?.indexOfLast { it.hasBeenViewed }?.coerceAtLeast(0) ?: 0))
                },
                onBottomSheetDismissed = { dispatch(BulkTicketSaleMessage.OnBottomSheetDismissed) },
                // Once the summary has been asked for, the currency is picked from the summary.
                onUserTappedCurrency = {
                    val pageType = if (loaded != null && loaded.summaryAsync != Async.Uninitialized) {
                        // Chosen once summaryAsync is in any state other than Uninitialized.
                        TsmEnumSellItemPageType.SUMMARY
                    } else {
                        // Also used whenever the model is not loaded.
                        TsmEnumSellItemPageType.LISTING
                    }
                    dispatch(BulkTicketSaleMessage.UserTappedCurrencySelector(pageType))
                },
                settingsProps = bulkSettingsViewReducer(model, dispatch),
                eventScreenProps = eventScreenProps(model, dispatch),
                summaryScreenProps = loaded?.let { summaryScreenViewReducer(it, dispatch) },
                pendingScreenProps = loaded?.let { pendingScreenProps(it, dispatch) } ?: BulkPendingScreenProps.NotDisplayed,
                resultsScreenProps = loaded?.let { resultsScreenProps(it, dispatch) } ?: BulkTicketSaleResultsScreenProps.NotDisplayed,
                onUserTappedFinishListing = { dispatch(BulkTicketSaleMessage.Results.UserTappedFinishListing) },
                bottomSheetState = model.bottomSheetState,
                smartPricingInfoBottomSheetProps = bulkSmartPricingInfoBottomSheetViewReducer(model, dispatch),
                priceFloorBottomSheetProps = priceFloorBottomSheetViewReducer(model, dispatch),
                pricingUpfrontProps = loaded?.let {
                    // The shown mode comes from the first event only, and falls back to STATIC
                    // when there are no events.
                    PricingUpfrontProps(
                        selectedMode = it.prelistEvents.firstOrNull()?.pricing?.pricingStrategyType ?: PricingStrategyType.STATIC,
                        // The upfront choice applies to every event that offers the mode.
                        onPricingModeSelected = { pricingMode ->
                            it.prelistEvents.forEachIndexed { eventIndex, event ->
                                if (pricingMode in event.availablePricingStrategyTypes) {
                                    // One message is sent per eligible event, with that event's
                                    // index. For example, if only events 0 and 2 offer
                                    // SMART_PRICING, picking it sends two messages, for indices 0
                                    // and 2. Event 1 keeps its current mode.
                                    dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(pricingMode, eventIndex))
                                }
                            }
                        },
                        onSheetClosed = { dispatch(BulkTicketSaleMessage.PricingUpfrontSheetClosed) },
                    )
                },
                ugcUploadSheetProps = loaded?.ugcFlowDetails?.let { details ->
                    UgcUploadSheetProps(
                        headerTitle = details.headerTitle,
                        headerDescription = details.headerDescription,
                        sectionDetailsTitle = details.sectionDetailsTitle,
                        sectionDetailsDescription = details.sectionDetailsDescription,
                        sectionDetailsThumbnailUrl = details.sectionDetailsThumbnail,
                        selectedImageUri = loaded.ugcSelectedImageUri,
                        uploadState = loaded.ugcUploadSheetState,
                        onImageSelected = { dispatch(BulkTicketSaleMessage.Results.UgcImageSelected(it)) },
                        onSubmitTapped = { dispatch(BulkTicketSaleMessage.Results.UgcSubmitTapped) },
                        onDeleteConfirmed = { dispatch(BulkTicketSaleMessage.Results.UgcDeleteTapped) },
                        onUploadCanceled = { dispatch(BulkTicketSaleMessage.Results.UgcUploadCanceled) },
                        onUrlTapped = { dispatch(BulkTicketSaleMessage.Results.UgcUrlTapped(it)) },
                        onErrorDismissed = { dispatch(BulkTicketSaleMessage.Results.UgcUploadErrorDismissed) },
                    )
                },
                shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
            )
        }

        /**
         * The when has no else branch, so it covers every model type. eventCount, isEditingListing
         * and the overlay props are read outside it, so they are filled in while loading or failed
         * as well.
         */
        private fun eventScreenProps(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleEventScreenProps {
            return BulkTicketSaleEventScreenProps(
                asyncProps = when (model) {
                    is BulkTicketSaleModel.Loading -> AsyncProps.Loading
                    is BulkTicketSaleModel.Error -> AsyncProps.Failure(
                        BulkErrorProps.mapToProps(model.failure) {
                            // The retry callback on the error props is how the user leaves the
                            // Error state from this screen.
                            dispatch(BulkTicketSaleMessage.PricingSheet.UserTappedRetryAfterLoadFailure)
                        },
                    )
                    is BulkTicketSaleModel.Loaded -> AsyncProps.Success(eventScreenData(model, dispatch))
                },
                eventCount = model.args.action.eventCount,
                isEditingListing = model.args.action is SellAction.EditListing,
                smartPricingTutorialOverlayProps = smartPricingTutorialOverlayViewReducer(model, dispatch),
            )
        }

        /**
         * Builds the loaded event screen. The per-event props and the smart pricing flag are
         * computed once here and captured by the callbacks.
         */
        private fun eventScreenData(model: BulkTicketSaleModel.Loaded, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleEventScreenProps.AsyncData {
            // The market price info callback searches this list by identity (===). Each event gets
            // its own CurrentMarketPrice instance, so two events with equal values still resolve
            // to their own index. A display not found gives -1, which is coerced to 0.
            val eventsProps = model.prelistEvents.mapIndexed { eventIndex, event -> eventProps(model, eventIndex, event, dispatch) }
            // Turning smart pricing on is offered while some event could still switch to it.
            val canTurnOnSmartPricing = model.prelistEvents.any {
                // The flag is true only if some event is not yet on smart pricing and also offers
                // it. When every event already uses it, or no event offers it, the turn-on button
                // is not requested.
                it.pricing.pricingStrategyType != PricingStrategyType.SMART_PRICING &&
                    PricingStrategyType.SMART_PRICING in it.availablePricingStrategyTypes
            }
            // The key and mode arguments in the pricing callbacks come from the view and are
            // forwarded unchanged. The payout toggle's Int becomes a Boolean by comparing it with
            // zero.
            return BulkTicketSaleEventScreenProps.AsyncData(
                eventsProps = eventsProps.toImmutableList(),
                onEventShown = { dispatch(BulkTicketSaleMessage.EventShown(it)) },
                onUserTappedEditSettings = { dispatch(BulkTicketSaleMessage.UserTappedEditSettings(it)) },
                onUserTappedEditPrice = { dispatch(BulkTicketSaleMessage.UserTappedEditPrice(it)) },
                onUserTappedDisclaimer = { dispatch(BulkTicketSaleMessage.UserTappedDisclaimer) },
                onUserTappedSummary = { dispatch(BulkTicketSaleMessage.UserTappedSummary(it)) },
                // A non-zero value means the payout details are now shown.
                onUserToggledPayoutDetails = { dispatch(BulkTicketSaleMessage.UserToggledPayoutDetails(visible = it != 0)) },
                onPriceSheetShown = { dispatch(BulkTicketSaleMessage.PriceSheetShown(it)) },
                bottomSheetState = model.bottomSheetState,
                onSmartPricingInfoTapped = { dispatch(BulkTicketSaleMessage.UserTappedSmartPricingInfo(showTurnOnButton = canTurnOnSmartPricing)) },
                onSmartPricingTutorialLearnMoreTapped = { dispatch(BulkTicketSaleMessage.UserTappedSmartPricingInfo(showTurnOnButton = canTurnOnSmartPricing)) },
                onApproximateOpeningPriceInfoTapped = { dispatch(BulkTicketSaleMessage.UserTappedApproximateOpeningPriceInfo) },
                // The tapped display is matched back to the event that shows it.
                onCurrentMarketPriceInfoTapped = { display ->
                    dispatch(BulkTicketSaleMessage.UserTappedCurrentMarketPriceInfo(eventsProps.indexOfFirst { it.smartPriceDisplay === display }.coerceAtLeast(0)))
                },
                onSetPriceFloorTapped = { dispatch(BulkTicketSaleMessage.UserTappedSetPriceFloor) },
                onPricingModeSelected = { eventKey, pricingMode ->
                    dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(pricingMode, eventKey))
                },
                onRiskPreferenceSelected = { eventKey, riskPreference ->
                    dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedRiskPreference(riskPreference, eventKey))
                },
                onSmartPricingToggleShown = { eventKey, isSmartPricingSelectable ->
                    dispatch(BulkTicketSaleMessage.SmartPricingToggleShown(eventKey, isSmartPricingSelectable))
                },
                onSmartPricingDefaultedTooltipShown = { dispatch(BulkTicketSaleMessage.SmartPricingDefaultedTooltipShown) },
            )
        }

        /**
         * Builds the props for one event. eventIndex is its position in prelistEvents, and the
         * per-event callbacks send that index.
         */
        private fun eventProps(
            model: BulkTicketSaleModel.Loaded,
            eventIndex: Int,
            event: BulkTicketSaleModel.PrelistEvent,
            dispatch: (BulkTicketSaleMessage) -> Unit,
        ): BulkTicketSaleEventProps {
            // Price, limits, floor, line items, strategy and risk preference all come from the
            // event's own pricing.
            val pricing = event.pricing
            // Seat features are looked up first by ticket group, then by ticket id. A missing map
            // at either level yields an empty list.
            val seatFeatures = model.preferences.params.seatFeatures
            // Every feature of the event's tickets, once each, highest priority first.
            val featureIds = event.ticketIds.flatMap { seatFeatures.seatFeaturesByTicketGroups?.get(event.ticketGroupId)?.get(it).orEmpty() }.distinct()
            // Feature ids unknown to availableSeatFeatures are dropped by mapNotNull. For example,
            // tickets whose features are [1, 2] and [2, 3] give ids [1, 2, 3] after distinct,
            // which are then ordered by the comparator.
            val features = featureIds.mapNotNull { seatFeatures.availableSeatFeatures?.get(it) }.sortedWith(SeatFeaturePriorityComparator())
            // Currency code and ticket quantity come from the shared preferences, so they are the
            // same for every event. The Ontario banner needs both the experiment enabled and a
            // venue in Ontario; a null venue hides it. The Ontario link callback does nothing when
            // the URL is null.
            return BulkTicketSaleEventProps(
                eventInfoProps = BulkTicketSaleEventInfoProps.mapToProps(event),
                selectedPrice = pricing.price,
                recommendedPrice = pricing.recommendedPrice,
                maxPrice = pricing.maxPrice,
                minPrice = pricing.minPrice,
                selectedPriceFloor = pricing.selectedSmartPriceFloor,
                currencyCode = model.preferences.selections.displayCurrency,
                seatFeatureProps = features.map {
                    // The small icon is used only when the large icon URL is null.
                    BulkTicketSaleSeatFeatureProps(
                        id = it.id,
                        title = it.label,
                        description = it.getPreferredDetailedDisplay(),
                        iconUrl = it.largeIconUrl ?: it.smallIconUrl,
                    )
                }.toImmutableList(),
                lineItems = pricing.lineItems,
                ticketQuantity = model.preferences.selections.quantity,
                pricingStrategyType = pricing.pricingStrategyType,
                riskPreference = pricing.riskPreference,
                availablePricingStrategyTypes = event.availablePricingStrategyTypes.toImmutableList(),
                // The model keeps no tooltip text.
                smartPricingDefaultedTooltip = null,
                showOntarioPriceCapBanner = ontarioPriceCapBannerVariant.enabled && event.event.venue?.isOntarioVenue() == true,
                smartPriceDisplay = smartPriceDisplay(model, event),
                onUserTappedSeatFeatureInfo = { dispatch(BulkTicketSaleMessage.UserTappedSeatFeatureInfo(eventIndex, it)) },
                onUserTappedSimilarTickets = { dispatch(BulkTicketSaleMessage.UserTappedSimilarTickets(eventIndex)) },
                onUserEditedPrice = { price, index -> dispatch(BulkTicketSaleMessage.PricingSheet.UserEditedPrice(price, index)) },
                onOntarioPriceCapLinkTapped = { url -> url?.let { dispatch(BulkTicketSaleMessage.UserTappedOntarioPriceCapLink(it)) } },
            )
        }

        /**
         * Maps the event's market price treatment to what the smart price area should show.
         */
        private fun smartPriceDisplay(model: BulkTicketSaleModel.Loaded, event: BulkTicketSaleModel.PrelistEvent): SmartPriceDisplay {
            // The treatment depends on the event, the market price flag, the listing and the sgiq
            // selection from preferences.
            return when (val treatment = marketPriceTreatment(event, model.marketPriceFlag, model.listing, model.preferences.selections.sgiqSelection)) {
                // Market data not yet available maps to the Pending display.
                MarketPriceTreatment.Pending -> SmartPriceDisplay.Pending
                // Both Off and the else branch, which covers any other treatment, show the
                // approximate opening price.
                MarketPriceTreatment.Off -> SmartPriceDisplay.ApproximateOpeningPrice
                is MarketPriceTreatment.NewListing -> SmartPriceDisplay.CurrentMarketPrice(
                    marketPrice = treatment.sgiqPricing.marketPrice,
                    line = treatment.sgiqPricing.openingPriceFor(event.pricing.riskPreference)
                        ?.let { SmartPriceDisplay.Line.OpensAt(it) }
                        ?: SmartPriceDisplay.Line.AdjustsOnly,
                )
                is MarketPriceTreatment.LiveListing -> SmartPriceDisplay.CurrentMarketPrice(
                    marketPrice = treatment.sgiqPricing.marketPrice,
                    line = SmartPriceDisplay.Line.LiveAt(treatment.livePrice),
                )
                else -> SmartPriceDisplay.ApproximateOpeningPrice
            }
        }

        /**
         * Builds the pending screen, which appears only while a Pending listings status is in
         * place.
         */
        private fun pendingScreenProps(model: BulkTicketSaleModel.Loaded, dispatch: (BulkTicketSaleMessage) -> Unit): BulkPendingScreenProps {
            // The same refresh lambda is shared by both Displayed branches. The lifecycle lambda
            // sends the same message, but only on ON_RESUME.
            val onRefreshListingStatus = { dispatch(BulkTicketSaleMessage.Pending.RefreshListingStatus) }
            // Coming back to the screen refreshes the statuses.
            val onScreenLifecycleEvent = { event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) dispatch(BulkTicketSaleMessage.Pending.RefreshListingStatus)
            }
            // The when has no else branch, so every listings status maps to exactly one pending
            // screen state.
            return when (val status = model.listingsStatus) {
                // While submitting, no counts exist yet, so the total is the number of prelist
                // events and the completed count is 0.
                BulkTicketSaleModel.Loaded.ListingsStatus.Pending.SubmittingListings -> BulkPendingScreenProps.Displayed(
                    totalListings = model.prelistEvents.size,
                    completedListings = 0,
                    onRefreshListingStatus = onRefreshListingStatus,
                    onScreenLifecycleEvent = onScreenLifecycleEvent,
                )
                is BulkTicketSaleModel.Loaded.ListingsStatus.Pending.PollingForUpdates -> BulkPendingScreenProps.Displayed(
                    totalListings = status.totalListings,
                    completedListings = status.completedListings,
                    onRefreshListingStatus = onRefreshListingStatus,
                    onScreenLifecycleEvent = onScreenLifecycleEvent,
                )
                // Retrying sends the submit message again.
                is BulkTicketSaleModel.Loaded.ListingsStatus.Pending.FailedToSubmitListings -> BulkPendingScreenProps.FailedToSubmit(
                    errorProps = BulkErrorProps.mapToProps(status.failure, BulkPendingScreenPropsLambda(model, dispatch, 0)),
                )
                // Results statuses hide this screen, and resultsScreenProps shows the results
                // instead. The pending and results screens are therefore never displayed for the
                // same status.
                BulkTicketSaleModel.Loaded.ListingsStatus.Uninitialized,
                is BulkTicketSaleModel.Loaded.ListingsStatus.Results,
                -> BulkPendingScreenProps.NotDisplayed
            }
        }

        /**
         * Groups the submitted listings by outcome and picks the results header from the Results
         * status.
         */
        private fun resultsScreenProps(model: BulkTicketSaleModel.Loaded, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleResultsScreenProps {
            // Any status other than Results returns NotDisplayed early.
            val status = model.listingsStatus as? BulkTicketSaleModel.Loaded.ListingsStatus.Results
                ?: return BulkTicketSaleResultsScreenProps.NotDisplayed
            // Only ForListing.Initial events are placed into the failed, successful and pending
            // groups.
            val listings = model.prelistEvents.filterIsInstance<BulkTicketSaleModel.PrelistEvent.ForListing.Initial>()
            // Failure is decided by isFailure on the listing status.
            val failed = listings.filter { it.status.isFailure() }
            // ACTIVE and ALL_SOLD both count as successful.
            val successful = listings.filter { it.status == BulkUserListingStatus.ACTIVE || it.status == BulkUserListingStatus.ALL_SOLD }
            // Pending is whatever is in neither group. For example, 5 listings with 1 failed and 3
            // active leave 1 pending.
            val pending = listings - failed.toSet() - successful.toSet()
            // The total counts every prelist event, not only Initial ones. It can therefore be
            // larger than the sum of the three groups.
            val total = model.prelistEvents.size
            // Passed to the success header when an existing listing is being edited.
            val isUpdatingPricingStrategy = model.args.action is SellAction.EditListing
            // AllFailed and AllFailedOrPending share one header that needs only the failed count.
            // AllPending and AllSuccessOrPending share the partial header, which gets all four
            // counts.
            val headerProps = when (status) {
                // The success header lists the ids of the user's marketplaces.
                BulkTicketSaleModel.Loaded.ListingsStatus.Results.Successful ->
                    BulkTicketSaleResultsScreenProps.Displayed.BulkResultsHeaderProps.Success(
                        marketplaceIds = model.preferences.params.userMarketplaces.map { it.id }.toPersistentList(),
                        totalListingCount = total,
                        isUpdatingPricingStrategy = isUpdatingPricingStrategy,
                    )
                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailed,
                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllFailedOrPending,
                -> BulkTicketSaleResultsScreenProps.Displayed.BulkResultsHeaderProps.AllFailedOrPending(failedListingCount = failed.size)
                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllPending,
                is BulkTicketSaleModel.Loaded.ListingsStatus.Results.NotAllSuccessful.AllSuccessOrPending,
                -> BulkTicketSaleResultsScreenProps.Displayed.BulkResultsHeaderProps.PartialSuccess(
                    successfulListingCount = successful.size,
                    pendingListingCount = pending.size,
                    failedListingCount = failed.size,
                    totalListingCount = total,
                )
            }
            // Local vals let the null checks in the badge when smart-cast.
            val ugcFlowDetails = model.ugcFlowDetails
            // A submitted image takes priority over the empty badge.
            val submittedUgcImageUri = model.submittedUgcImageUri
            // Each of the three listing groups is mapped to event info props in its existing
            // order.
            return BulkTicketSaleResultsScreenProps.Displayed(
                headerProps = headerProps,
                ugcBadgeProps = when {
                    // Shows the submitted image whether or not the flow details are present.
                    submittedUgcImageUri != null -> UgcUploadBadgeProps.Visible.Submitted(submittedUgcImageUri)
                    // The empty badge needs both flow details and hasUgcBadge. Otherwise the badge
                    // is hidden.
                    ugcFlowDetails != null && ugcFlowDetails.hasUgcBadge -> UgcUploadBadgeProps.Visible.Empty(
                        badgeTitle = ugcFlowDetails.badgeTitle,
                        badgeDescription = ugcFlowDetails.badgeDescription,
                        onBadgeTapped = { dispatch(BulkTicketSaleMessage.Results.UserTappedUgcBadge) },
                    )
                    else -> UgcUploadBadgeProps.Hidden
                },
                failedListingsProps = failed.map { BulkTicketSaleEventInfoProps.mapToProps(it) },
                pendingListingsProps = pending.map { BulkTicketSaleEventInfoProps.mapToProps(it) },
                successfulListingsProps = successful.map { BulkTicketSaleEventInfoProps.mapToProps(it) },
            )
        }
    }
}
