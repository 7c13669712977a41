/*
 * Renders a multi-page bulk ticket sale flow in Compose from props supplied by a presentation, and
 * sends user actions back through callbacks carried on those props. The entry composable gets the
 * props and hands them to the scaffolding. The scaffolding draws an event pager inside an inner
 * NavHost with a results route, a modal bottom sheet, an exit confirmation dialog and a toast. Two
 * LaunchedEffects turn prop changes into UI changes: the results props choose the NavHost route,
 * and the sheet value decides whether the sheet shows or hides. The pager state, both nav
 * controllers, the sheet value and the smart pricing dismissal reason are shared between the
 * dialog, the sheet content, the dismissal handler and the page callbacks.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Event
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePresentation
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleResultsScreenProps
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.android.bulkticketsale.view.smartpricing.PricingUpfrontComposables
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.oolong.compose.presentationProps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Groups the flow's composables and a shared color under one singleton, so callers reach them as
 * BulkTicketSaleComposables members.
 */
object BulkTicketSaleComposables {

    /**
     * Turns the arguments into props through presentationProps and draws the scaffolding once
     * props exist; both caller callbacks end up wired into the presentation's effects or into the
     * scaffolding.
     */
    @Composable
    fun BulkTicketSaleScreen(
        modifier: Modifier,
        presentationArgs: BulkTicketSaleArgs,
        onImageFullscreenCloseClick: () -> Unit,
        onSmartPricingBottomSheetClicked: () -> Unit
    ) {
        // The first lambda builds the Loading model from the args, and remembering it keyed on
        // presentationArgs gives a new factory when the args change; the second returns restored
        // props unchanged; the object supplies the effects; .value is null until props are
        // available.
        val props: BulkTicketSaleProps? = presentationProps<BulkTicketSalePresentation, BulkTicketSaleProps, BulkTicketSaleProvidedEffects>(
            remember(presentationArgs) {
                { _: Nothing? -> BulkTicketSaleModel.Loading(args = presentationArgs) }
            },
            remember {
                { restored: BulkTicketSaleProps -> restored }
            },
            object : BulkTicketSaleProvidedEffects {
                // Forwards straight to the caller's smart pricing callback, with no state of its
                // own.
                fun openSmartPricingBottomSheet() {
                    onSmartPricingBottomSheetClicked()
                }

                // The finished flow leaves the screen through the caller's close callback.
                override fun finishListing(): suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Any? =
                    { _, _ -> onImageFullscreenCloseClick() }
            },
        ).value

        // Nothing is drawn until the presentation has produced its first props
        if (props != null) {
            BulkTicketSaleScaffolding(
                props = props,
                modifier = modifier,
                onImageFullscreenCloseClick = onImageFullscreenCloseClick
            )
        }
    }

    /**
     * Owns all UI-local state of the flow (dialog flag, pager, nav controllers, sheet value and
     * states, toast) and derives everything else from props on each recomposition, so a new props
     * value redraws the pages, the sheet content and the results route together.
     */
    @Composable
    fun BulkTicketSaleScaffolding(
        props: BulkTicketSaleProps,
        modifier: Modifier = Modifier,
        onImageFullscreenCloseClick: () -> Unit = {}
    ) {
        // The route of the event pages: the NavHost's start and the entry the results pop back to.
        val backstackRoute = "Event"

        // Remembered without keys, so the dialog flag survives props changes and is set only by
        // the back handler, the content's back callback on non-event pages and the dialog buttons.
        var showExitDialog by remember { mutableStateOf(false) }
        // The page count is read through a lambda, so the pager follows the event count as it
        // changes.
        val pagerState = rememberPagerState(initialPage = 0) { props.eventScreenProps.eventCount }

        // Every system back press while this composable is shown opens the confirmation dialog
        // instead of leaving; the dialog's buttons decide what happens next.
        BackHandler {
            showExitDialog = true
        }

        if (showExitDialog) {
            DesignSystemAlertDialog(
                modifier = Modifier.padding(horizontal = 20.dp),
                onDismissRequest = { showExitDialog = false },
                title = stringResource(R.string.bulk_confirm_exit_title),
                message = stringResource(R.string.bulk_confirm_exit_body),
                visible = DesignSystemAlertDialogButtonConfig.Visible(
                    text = stringResource(R.string.bulk_exit_primary_cta),
                    onClick = remember(onImageFullscreenCloseClick, props, pagerState) {
                        {
                            // Confirming only leaves the flow on the events page. For example, on
                            // EVENTS_INDEX it hides the dialog, tracks the exit and calls the
                            // close callback; on any other page it just hides the dialog.
                            when (pagerState.currentPage) {
                                BulkTicketSalePresentation.EVENTS_INDEX -> {
                                    showExitDialog = false
                                    props.trackExit()
                                    onImageFullscreenCloseClick()
                                }

                                else -> {
                                    showExitDialog = false
                                }
                            }
                        }
                    }
                ),
                config = DesignSystemAlertDialogButtonConfig.Visible(
                    text = stringResource(R.string.bulk_exit_secondary_cta),
                    onClick = remember {
                        {
                            // The secondary button only hides the dialog and leaves the page and
                            // props untouched.
                            showExitDialog = false
                        }
                    }
                ),
                properties = DialogProperties(usePlatformDefaultWidth = false),
            )
        }

        // Drives the NavHost below, switching between the Event route and the results route.
        val innerNavController = rememberNavController()
        // Handed to the sheet dismissal handler and the sheet slot as their settings nav
        // controller.
        val screenNavController = rememberNavController()

        // Click callbacks are not suspend functions, so showing and hiding the sheet from them
        // goes through this scope tied to the composition.
        val coroutineScope = rememberCoroutineScope()

        // Opens the system visual media picker. A null uri, such as when the user backs out of the
        // picker, is ignored, and so is a result when there are no UGC props or no onImageSelected
        // callback; keyed on props so the result reaches the current props.
        val cameraLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = remember(props) {
                { uri ->
                    uri?.let { props.ugcUploadSheetProps?.onImageSelected?.invoke(it) }
                }
            }
        )
        // Used as the key of the navigation effect below, so it re-runs only when the results
        // props change by equality.
        val resultsProps = props.resultsScreenProps
        val bottomSheetProps = props.bottomSheetState

        // NotDisplayed pops back to the Event entry, keeping it since inclusive is false; any
        // other value navigates forward to the results route.
        LaunchedEffect(resultsProps) {
            if (props.resultsScreenProps is BulkTicketSaleResultsScreenProps.NotDisplayed) {
                innerNavController.popBackStack(
                    route = backstackRoute,
                    inclusive = false,
                )
            } else {
                innerNavController.navigate("testing")
            }
        }

        // A local, writable copy of the presentation's sheet value. It is reset to the props value
        // whenever that value changes, and it is handed as a MutableState to the dismissal handler
        // and the sheet slot.
        val bottomSheetState = remember(bottomSheetProps) {
            mutableStateOf(bottomSheetProps)
        }
        // Starts as USER_DISMISSED and has no key, so it keeps its value across props changes; the
        // same state object goes to the dismissal handler and to the sheet slot.
        val smartPricingDismissalReason = remember {
            mutableStateOf(SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED)
        }

        // These sheets open fully instead of stopping half expanded
        val useNoHalfExpandedSheet = bottomSheetState.value is Event.SmartPricingInfo ||
                bottomSheetState.value == Event.PriceFloor ||
                bottomSheetState.value is Event.PricingUpfront ||
                bottomSheetState.value is BulkTicketSaleBottomSheetState.UgcUpload
        // Both sheet states start hidden; the effect further down opens them when a sheet value
        // arrives.
        val modalBottomSheetStrategy = ModalBottomSheetValue.Hidden
        // Both states are remembered on every composition so that neither loses its progress when
        // the choice between them flips; only the chosen one is passed on.
        val noHalfExpandedStateWithStrategy = rememberModalBottomSheetState(
            modalBottomSheetStrategy,
            skipHalfExpanded = true,
        )
        // Used for every sheet value outside the full-open list, so those sheets may rest half
        // expanded.
        val defaultStateWithStrategy = rememberModalBottomSheetState(
            modalBottomSheetStrategy,
            skipHalfExpanded = false,
        )

        // For example, SmartPricingInfo, PriceFloor, PricingUpfront or UgcUpload pick the state
        // that skips half expansion, and any other value picks the default one.
        val modalBottomSheetState =
            if (useNoHalfExpandedSheet) noHalfExpandedStateWithStrategy else defaultStateWithStrategy

        // Wraps the chosen state with a suspend dismissal callback that runs
        // dismissBulkTicketSaleBottomSheet with both nav controllers, the props, the sheet value
        // state and the dismissal reason state; the callback is rebuilt when props or either
        // controller changes.
        val trackedModalBottomSheetState =
            rememberModalBottomSheetStateWithDismissalTracking(
                state = modalBottomSheetState,
                onDismissed = remember(
                    bottomSheetState,
                    screenNavController,
                    props,
                    innerNavController
                ) {
                    suspend {
                        dismissBulkTicketSaleBottomSheet(
                            settingsNavController = screenNavController,
                            props = props,
                            navController = innerNavController,
                            bottomSheetValue = bottomSheetState,
                            smartPricingInfoBottomSheetDismissalReason = smartPricingDismissalReason,
                        )
                    }
                }
            )

        // Read during composition because the effect below runs outside the composable scope and
        // cannot read composition locals.
        val focusManager = LocalFocusManager.current

        // Runs on each change of the sheet value. A shown value drops focus from any focused
        // field before the sheet shows; Hidden hides the sheet.
        LaunchedEffect(bottomSheetState.value) {
            if (bottomSheetState.value != BulkTicketSaleBottomSheetState.Hidden) {
                focusManager.clearFocus()
                trackedModalBottomSheetState.show()
            } else {
                trackedModalBottomSheetState.hide()
            }
        }

        // The delegate reads the remembered toast state once here; the same state is passed to
        // DesignSystemToast so shown toasts appear there.
        val toastState by rememberDesignSystemToastState()

        val ugcUploadSheetProps = props.ugcUploadSheetProps
        val ugcUploadSheetValue = ugcUploadSheetProps?.uploadState

        // Only the Error upload state counts, and it is what triggers the failure toast below.
        val isUgcFullScreenPresentation = ugcUploadSheetValue is UgcUploadSheetState.Error

        // The effect below is keyed only on a Boolean, so this keeps its call pointed at the
        // latest onErrorDismissed rather than the one captured when the effect started.
        val currentOnErrorDismissed by rememberUpdatedState(ugcUploadSheetProps?.onErrorDismissed)
        // Resolved during composition because stringResource is a composable and cannot be called
        // inside the effect.
        val errorStringResId = stringResource(R.string.ugc_upload_failed_toast)
        // Runs only when the Boolean flips. A new Error that follows another Error does not re-run
        // it; leaving Error and returning does.
        LaunchedEffect(isUgcFullScreenPresentation) {
            if (isUgcFullScreenPresentation) {
                // showToast suspends while the toast shows, so it is launched rather than awaited.
                launch {
                    toastState.showToast(message = errorStringResId, style = DesignSystemToastStyle.Critical)
                }
                // Called right after the toast is launched, without waiting for it to finish; with
                // no UGC props there is nothing to call.
                currentOnErrorDismissed?.invoke()
            }
        }

        // Gates the sheet's gestures: while an upload is in progress or the PricingUpfront sheet
        // is the value, the sheet cannot be swiped away. For example, Uploading gives false, and
        // Idle with a SmartPricingInfo sheet gives true.
        val toastIsDismissible = ugcUploadSheetValue !is UgcUploadSheetState.Uploading &&
                bottomSheetState.value !is Event.PricingUpfront

        // The sheet layout comes first and the toast last, so the toast draws above the pages and
        // the sheet.
        Box(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Wraps the NavHost and supplies the sheet content from the current sheet value; the
            // slot call returns a composable that takes a Modifier and is invoked with a plain
            // Modifier.
            DesignSystemModalBottomSheetLayout(
                state = trackedModalBottomSheetState,
                sheetContent = {
                    when {
                        // PricingUpfront and UgcUpload get dedicated content. Every other sheet
                        // value, including Hidden, goes to the sheet slot.
                        bottomSheetState.value is Event.PricingUpfront -> props.pricingUpfrontProps?.let { pricingUpfrontProps ->
                            PricingUpfrontComposables.PricingUpfrontContent(
                                type = pricingUpfrontProps.selectedMode,
                                onStrategySelected = pricingUpfrontProps.onPricingModeSelected,
                                onContinue = remember(trackedModalBottomSheetState) {
                                    { coroutineScope.launch { trackedModalBottomSheetState.hide() } }

                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                        // With no UGC props, the upload sheet draws nothing.
                        bottomSheetState.value is BulkTicketSaleBottomSheetState.UgcUpload -> props.ugcUploadSheetProps?.let { ugcUploadSheetProps ->
                          // Recomputed for each picked image; Portrait shows until the first result.
                          val context = LocalContext.current
                          // Keyed on the selected uri, so a new pick restarts orientation
                          // detection while the last result stays shown until it is replaced.
                          val ugcImageOrientation by produceState(UgcImageOrientation.Portrait, ugcUploadSheetProps.selectedImageUri) {
                              detectOrientation(ugcUploadSheetProps, context)
                          }
                          // Both the upload button and closing go back through the UGC props,
                          // either directly or through the picker's result handler above.
                          UgcUploadSheetComposables.UploadSheet(
                            modifier = Modifier.fillMaxWidth(),
                            props = ugcUploadSheetProps,
                            selectedImageOrientation = ugcImageOrientation,
                            onUploadClicked = remember(cameraLauncher) {
                                {
                                    // Restricts the picker to images; the chosen uri comes back
                                    // through the launcher's onResult.
                                    cameraLauncher.launch(
                                        PickVisualMediaRequest(
                                            ActivityResultContracts.PickVisualMedia.ImageOnly
                                        )
                                    )
                                }
                            },
                            onClose = remember(props) {
                                { ugcUploadSheetProps.onUploadCanceled() }
                            },
                          )
                        }

                        else -> BulkTicketSaleBottomSheetSlot(
                            props = props,
                            pagerState = pagerState,
                            scope = coroutineScope,
                            sheetState = trackedModalBottomSheetState,
                            bottomSheetState = bottomSheetState,
                            settingsNavController = screenNavController,
                            smartPricingReasonState = smartPricingDismissalReason,
                            currencyNavController = innerNavController,
                            launcher = cameraLauncher,
                        )(Modifier)
                    }
                },
                sheetGesturesEnabled = toastIsDismissible,
                showHandle = true,
            ) {
                // Starts on the Event route; the results effect above is the only code here that
                // moves between routes.
                NavHost(
                    navController = innerNavController,
                    startDestination = backstackRoute,
                    modifier = modifier,
                    // Disable transitions for the NavHost, the composables are responsible for handling their own transitions
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None },
                    popEnterTransition = { EnterTransition.None },
                    popExitTransition = { ExitTransition.None },
                ) {
                    // Holds the event pager, which stays in the back stack under the results route
                    // so popping returns to the same page.
                    composable(
                        route = backstackRoute
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            // AnimatedVisibility uses its default enter and exit animation here,
                            // since the NavHost's own transitions are turned off.
                            AnimatedVisibility(visible = it.destination.route == backstackRoute) {
                                BulkTicketSaleContent(
                                    innerNavController = innerNavController,
                                    props = props,
                                    onBackPressed = remember(props) {
                                        {
                                            // In-content back: on EVENTS_INDEX it only tracks the
                                            // exit, while any other page opens the exit
                                            // confirmation dialog. For example, a back press on a
                                            // page after the events page shows the dialog instead
                                            // of tracking.
                                            when (pagerState.currentPage) {
                                                BulkTicketSalePresentation.EVENTS_INDEX -> {
                                                    props.trackExit()
                                                }

                                                else -> {
                                                    showExitDialog = true
                                                }
                                            }
                                        }
                                    },
                                    closeButtonEntitySelectionAction = remember(props) {
                                        {
                                            // The close button tracks the exit and does nothing
                                            // else here.
                                            props.trackExit()
                                        }
                                    },
                                    pagerState = pagerState,
                                    onGetHelpButtonClick = remember(trackedModalBottomSheetState) {
                                        {
                                            // Shows the sheet directly without changing the sheet
                                            // value, so it opens with whatever content the current
                                            // value selects.
                                            coroutineScope.launch {
                                                trackedModalBottomSheetState.show()
                                            }
                                        }
                                    },
                                    onFinalSubmit = remember(props, innerNavController) {
                                        {
                                            // Finishing goes through the props; the route change
                                            // to results happens only after the presentation
                                            // changes resultsScreenProps.
                                            props.onUserTappedFinishListing()
                                        }
                                    },
                                    onBuyerPreferencesClick = remember(
                                        coroutineScope,
                                        trackedModalBottomSheetState
                                    ) {
                                        {
                                            // Like the help button, this opens the sheet without
                                            // setting a sheet value.
                                            coroutineScope.launch {
                                                trackedModalBottomSheetState.show()
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }

                    // Forward navigation slides in from the right edge and pushes the previous
                    // page out to the left; popping reverses both. For example, at a width of 1080
                    // px the results enter at x = 1080 and slide to 0.
                    composable(
                        route = "testing",
                        enterTransition = { slideInHorizontally(initialOffsetX = { it }) },
                        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) },
                        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) },
                        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) },
                    ) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            AnimatedVisibility(visible = it.destination.route == "testing") {
                                // Keyed on props so the footer always finishes through the current
                                // props.
                                val finishFlow = remember(props) {
                                    {
                                        props.onUserTappedFinishListing()
                                    }
                                }

                                // If the results props go NotDisplayed while this route is still
                                // on screen, nothing is drawn here until the results effect pops
                                // back.
                                (props.resultsScreenProps as? BulkTicketSaleResultsScreenProps.Displayed)?.let { resultsScreenProps ->
                                    BulkTicketSaleResultsComposables.ResultsScreen(
                                        displayed = resultsScreenProps,
                                        onFooterClick = finishFlow,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Placed along the bottom edge and kept above the navigation bar by its insets; it
            // shows whatever showToast puts on toastState.
            DesignSystemToast(
                state = toastState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
            )
        }
    }

    /**
     * Declared on the object, so it is one shared value read as
     * BulkTicketSaleComposables.CUSTOM_GRAY_BACKGROUND.
     */
    val CUSTOM_GRAY_BACKGROUND = Color(0xFFFAF9FF)
}
