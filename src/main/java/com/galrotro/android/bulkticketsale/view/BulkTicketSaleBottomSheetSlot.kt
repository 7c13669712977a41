/*
 * Renders the body of the bulk ticket sale modal bottom sheet as a composable function object. On
 * each composition it reads the shared bottomSheetState and draws one content composable for that
 * variant. Each content composable gets its slice of props, the pager's current page, or one of
 * the held nav controllers. Close actions launch sheetState.hide() on the supplied scope, either
 * directly or through SmartPricingInfoDismissHandler, which first writes a reason into the shared
 * smartPricingReasonState. Variants that need settings draw nothing while settings load and throw
 * if settings failed.
 */
package com.galrotro.android.bulkticketsale.view

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.view.smartpricing.PricingUpfrontComposables
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the bulk ticket sale modal bottom sheet, chosen by the current sheet state.
 */
internal class BulkTicketSaleBottomSheetSlot(
    private val props: BulkTicketSaleProps,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val bottomSheetState: MutableState<BulkTicketSaleBottomSheetState>,
    private val settingsNavController: NavHostController,
    private val smartPricingReasonState: MutableState<SmartPricingInfoBottomSheetDismissalReason>,
    private val currencyNavController: NavHostController,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : @Composable (Modifier) -> Unit {
    /**
     * Because bottomSheetState.value is read during composition, any write to it elsewhere
     * recomposes this slot and swaps the content; Hidden leaves the Box empty.
     */
    @Composable
    override fun invoke(modifier: Modifier) {
        val onBottomSheetDismissed = props.onBottomSheetDismissed
        val settingsProps = props.settingsProps
        // This is null while settings are loading or have failed, and later branches then pass
        // null locale and currency or draw nothing; the cast throws ClassCastException if a
        // success carries a different payload type.
        val bulkSettingsProps = settingsProps.successOrNull() as BulkSettingsProps?
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Calling .exhaustive on the result makes this when an expression, which Kotlin
            // requires to cover every case, so a new sheet state cannot be left unhandled
            // silently.
            when (val newSheetState = bottomSheetState.value) {
                is BulkTicketSaleBottomSheetState.Event.Settings -> when (settingsProps) {
                    // Loading keeps the sheet blank until a Success recomposes it; Failure throws
                    // IllegalStateException, so a failed settings load crashes composition while
                    // this variant is shown.
                    AsyncProps.Loading -> Unit
                    is AsyncProps.Success -> BulkTicketSaleSettingsComposables.SettingsContent(
                        props = settingsProps.data as BulkSettingsProps,
                        controller = settingsNavController,
                        content = null,
                    )

                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }.exhaustive

                is BulkTicketSaleBottomSheetState.Event.Disclaimer -> {
                    // The disclaimer gets the pricing strategy of the event on the pager's current
                    // page, falling back to STATIC when event data is not loaded or that event has
                    // no strategy.
                    BulkDisclaimerBottomSheetComposables.DisclaimerBottomSheetContent(
                        disclaimerConfig = newSheetState.props.config,
                        pricingStrategyType = (props.eventScreenProps.asyncProps
                            .successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                            ?.eventsProps
                            ?.get(pagerState.currentPage)
                            ?.pricingStrategyType
                            ?: PricingStrategyType.STATIC,
                    )
                }

                is BulkTicketSaleBottomSheetState.Event.SeatFeatures -> {
                    // The sheet state names the tapped perks by title; their details come from the
                    // current page's event.
                    BulkTicketSaleSeatPerksComposables.BulkTicketSaleSeatPerksBottomSheetContent(
                        perks = (props.eventScreenProps.asyncProps.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                            ?.eventsProps
                            ?.getOrNull(pagerState.currentPage)
                            ?.seatFeatureProps
                            .orEmpty()
                            .filter { it.title in newSheetState.seatFeatures }
                            .toImmutableList(),
                    )
                }

                is BulkTicketSaleBottomSheetState.Event.SmartPricingInfo -> {
                    // The handler's reason parameter lets the content tell the parent why it
                    // closed; a new handler is built on every recomposition but holds only the
                    // same shared state, sheet and scope.
                    BulkSmartPricingInfoBottomSheetComposables.SmartPricingInfoBottomSheetContent(
                        props = props.smartPricingInfoBottomSheetProps,
                        onDismiss = SmartPricingInfoDismissHandler(sheetState, smartPricingReasonState, scope),
                    )
                }

                is BulkTicketSaleBottomSheetState.Event.CurrentMarketPriceInfo -> {
                    // This content takes no inputs, so it looks the same for every event and page.
                    CurrentMarketPriceBottomSheetComposables.CurrentMarketPriceBottomSheetContent()
                }

                is BulkTicketSaleBottomSheetState.Event.PricingUpfront -> props.pricingUpfrontProps?.let { safePricingUpfrontProps ->
                    PricingUpfrontComposables.PricingUpfrontContent(
                        type = safePricingUpfrontProps.selectedMode,
                        onStrategySelected = safePricingUpfrontProps.onPricingModeSelected,
                        onContinue = {
                            scope.launch {
                                // hide() suspends while the sheet animates away, so it is launched
                                // in scope instead of being called from the click callback; if
                                // pricingUpfrontProps is null, this branch draws nothing.
                                sheetState.hide()
                            }
                        },
                    )
                }

                is BulkTicketSaleBottomSheetState.Event.ApproximateOpeningPriceInfo -> {
                    // Like the market price info, this content takes no props.
                    BulkApproximateOpeningPriceBottomSheetComposables.ApproximateOpeningPriceBottomSheetContent()
                }

                is BulkTicketSaleBottomSheetState.Event.PriceFloor -> {
                    // The currency locale and code come from settings and are null while settings
                    // are not loaded; currentEventIndex passes the pager's current page so the
                    // sheet matches the visible event.
                    BulkPriceFloorBottomSheetComposables.PriceFloorBottomSheetContent(
                        props = props.priceFloorBottomSheetProps,
                        currencyLocale = bulkSettingsProps?.localeOverride(),
                        currencyCode = bulkSettingsProps?.displayCurrency,
                        currentEventIndex = pagerState.currentPage,
                        onDismiss = {
                            scope.launch {
                                // Dismissing only hides the sheet; bottomSheetState keeps the
                                // PriceFloor value here.
                                sheetState.hide()
                            }
                        },
                    )
                }

                is BulkTicketSaleBottomSheetState.Summary.Settings -> when (settingsProps) {
                    // This repeats the event settings handling, but onFinish is the parent's
                    // onBottomSheetDismissed rather than a local hide, so finishing summary
                    // settings goes through the screen's own dismissal path.
                    AsyncProps.Loading -> Unit
                    is AsyncProps.Success -> BulkTicketSaleSummarySettingsComposables.SummarySettings(
                        props = settingsProps.data as BulkSettingsProps,
                        entryDestination = newSheetState.entryDestination,
                        onFinish = onBottomSheetDismissed,
                    )

                    is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
                }.exhaustive

                is BulkTicketSaleBottomSheetState.CurrencySelection -> {
                    // return@Box leaves only the Box content lambda, so nothing is drawn inside
                    // the sheet until settings load.
                    val settings = bulkSettingsProps ?: return@Box
                    // The selection callback is built from the settings, the currency nav
                    // controller, the scope and the sheet state; the current display currency is
                    // marked as selected.
                    BulkTicketSaleCurrencySelectorComposables.CurrencySelectionBottomSheetContent(
                        currencies = settings.eligibleCurrencies,
                        onSelection = currencySelectionAction(settings, currencyNavController, scope, sheetState),
                        selectedCurrency = settings.displayCurrency,
                    )
                }

                is BulkTicketSaleBottomSheetState.Hidden -> Unit

                is BulkTicketSaleBottomSheetState.UgcUpload -> {
                    // A plain return is allowed because Box is inline; it exits invoke entirely
                    // when there are no upload props, leaving the sheet empty.
                    val ugcUploadProps = props.ugcUploadSheetProps ?: return

                    // The context is captured here because composition locals can only be read
                    // during composition, not inside the produceState coroutine below.
                    val context = LocalContext.current
                    val selectedImageUri = ugcUploadProps.selectedImageUri

                    // The state starts as Portrait and restarts when selectedImageUri changes,
                    // which cancels any detection still running for the previous image; the first
                    // image therefore shows as Portrait until detection sets a value.
                    val ugcImageOrientation = produceState(
                        initialValue = UgcImageOrientation.Portrait,
                        key1 = selectedImageUri,
                    ) {
                        // Runs in the produceState coroutine, so detectOrientation may suspend
                        // without blocking composition; it sets the value itself.
                        detectOrientation(ugcUploadProps, context)
                    }

                    // The upload button is wired to imagePickerAction, which wraps the
                    // visual-media picker launcher whose result is a nullable Uri.
                    UgcUploadSheetComposables.UploadSheet(
                        props = ugcUploadProps,
                        selectedImageOrientation = ugcImageOrientation.value,
                        onUploadClicked = imagePickerAction(launcher),
                        onClose = {
                            scope.launch {
                                // Closing hides the sheet through the same launched hide() used by
                                // the other close actions.
                                sheetState.hide()
                            }
                        },
                    )
                }
            }.exhaustive
        }
    }
}
