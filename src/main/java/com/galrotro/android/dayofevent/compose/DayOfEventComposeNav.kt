/*
 * Hosts the day-of-event screens in one Compose navigation graph, keyed by typed route classes
 * from DayOfEventNavRoute. On start the graph shows a blank Empty destination, and a launched
 * effect pushes the caller's initial routes on top of it. Screens move the user on by calling
 * navController directly, or by handing it to dayOfEventNavigator or
 * DayOfEventComposeNavKtLambda13. Sign-in leaves the graph through destinationNavigator. Routes
 * whose arguments are not built-in navigation types register a typeMap, so the same argument
 * objects can be read back with toRoute.
 */
package com.galrotro.android.dayofevent.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.galrotro.android.R
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.compose.navigation.serializableTypeMapping
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarousel
import com.galrotro.android.payout.view.PayoutComposables
import com.galrotro.android.sellactivitydetail.view.SellActivityDetailComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables
import com.galrotro.android.transactions.view.TransactionsComposables
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag

/**
 * Builds the graph and starts navigation from initialRoutes. The caller owns navController and the
 * navigators. Routes not registered below cannot be navigated to, and that includes anything
 * placed in initialRoutes.
 */
@Composable
public fun DayOfEventComposeGraph(
    navController: NavHostController,
    ticketsScreenshotHelper: EventTicketsScreenshotHelper,
    dayOfEventNavigator: DayOfEventNavigator,
    destinationNavigator: Navigator,
    isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    modifier: Modifier,
    initialRoutes: List<Any>,
    onInitialRoutesNavigated: () -> Unit,
) {
    // restarted whenever the initial routes change
    LaunchedEffect(initialRoutes) {
        // Each route is pushed in list order on top of Empty, so the last entry ends up visible
        // and back walks through the earlier ones. An empty list leaves Empty showing. If a new
        // list replaces it, the effect runs again and pushes the new routes on top of the existing
        // back stack.
        initialRoutes.forEach { navController.navigate(it) }
        // The loop has no suspension point, so once the effect starts, every route is pushed
        // before this callback runs.
        onInitialRoutesNavigated()
    }
    // Reads the durations from integer resources during composition. They are passed to tween as
    // milliseconds, and only the carousel route uses them.
    val surfaceDurations = SurfaceMotionDurations(
        enterDuration = integerResource(R.integer.sg_motion_duration_surface_enter),
        enterFadeDuration = integerResource(R.integer.sg_motion_duration_surface_enter_fade),
        exitDuration = integerResource(R.integer.sg_motion_duration_surface_exit),
        exitFadeDuration = integerResource(R.integer.sg_motion_duration_surface_exit_fade),
        exitFadeDelay = integerResource(R.integer.sg_motion_delay_surface_exit_fade),
    )
    // The start destination is Empty, so the host always has a blank entry at the bottom of its
    // back stack for other routes to sit on.
    NavHost(
        navController = navController,
        startDestination = DayOfEventNavRoute.Empty,
        modifier = modifier,
    ) {

        // Shows an empty full-size box with 300 ms fades in every direction. This is what is
        // visible before or between pushed routes.
        composable<DayOfEventNavRoute.Empty>(
            enterTransition = { fadeIn(tween(durationMillis = 300)) },
            exitTransition = { fadeOut(tween(durationMillis = 300)) },
            popEnterTransition = { fadeIn(tween(durationMillis = 300)) },
            popExitTransition = { fadeOut(tween(durationMillis = 300)) },
        ) {
            // Draws nothing, so the box only fills the area.
            Box(Modifier.fillMaxSize())
        }

        // Uses the same motion as most routes below. The new screen slides in from the start edge
        // while the covered one fades out. On back, the covered screen fades in and the top one
        // slides out toward the end edge.
        composable<DayOfEventNavRoute.BulkEventSelection>(
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // Draws the tiled background and pads for both system bars, because the selection
            // screen fills the whole window.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .backgroundTile()
                    .systemBarsPadding(),
            ) {
                // On submit the selection entry is popped before the sale is pushed, so the sale
                // replaces it instead of stacking on it. For example, [Empty, BulkEventSelection]
                // becomes [Empty] and then [Empty, BulkTicketSale], so back from the sale skips
                // the selection.
                BulkEventSelectionComposables.BulkEventSelectionScreen(
                    onDismiss = { navController.popBackStack() },
                    onSubmit = { result ->
                        navController.popBackStack()
                        // A null result (nothing selected) only closes the selection.
                        result?.let {
                            // The sale starts with the MY_TICKETS origin and a CreateListings
                            // action built from the ticket groups the user picked.
                            navController.navigate(
                                DayOfEventNavRoute.BulkTicketSale(
                                    BulkTicketSaleArgs(UiOrigin.MY_TICKETS, SellAction.CreateListings(it.ticketGroups)),
                                ),
                            )
                        }
                    },
                )
            }
        }

        // BulkTicketSaleArgs is not a built-in navigation argument type. It is encoded through
        // JSON, and without this entry the route cannot be registered.
        composable<DayOfEventNavRoute.BulkTicketSale>(
            typeMap = mapOf(kotlin.reflect.typeOf<BulkTicketSaleArgs>() to BulkTicketSaleArgsNavType(kotlinx.serialization.json.Json)),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) { backStackEntry ->
            BulkTicketSaleComposables.BulkTicketSaleScreen(
                modifier = Modifier,
                presentationArgs = backStackEntry.toRoute<DayOfEventNavRoute.BulkTicketSale>().args,
                onImageFullscreenCloseClick = {
                    navController.popBackStack()
                },
                onSmartPricingBottomSheetClicked = {
                    dayOfEventNavigator.navigateAfterBackLogicPrompt(navController)
                },
            )
        }

        // The list screen gets the whole decoded route object as navArgs, not one field of it.
        composable<DayOfEventNavRoute.SellActivityList>(
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) { entry ->
            // The screen opens listing details and pops itself through navController.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .backgroundTile(),
            ) {
                // Passes navController itself, so the screen can push and pop entries in this same
                // host.
                SellActivityListComposables.Screen(
                    navController = navController,
                    navArgs = entry.toRoute<DayOfEventNavRoute.SellActivityList>(),
                )
            }
        }

        // The detail screen is keyed by the route's transactionId, which it receives as
        // sellerListingId.
        composable<DayOfEventNavRoute.SellActivityDetail>(
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) { entry ->
            // Transfer confirmation, editing the listing in the bulk sale and adding a payout
            // method open their routes in this graph.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .backgroundTile(),
            ) {
                // Each callback builds a new DayOfEventComposeNavKtLambda13 from navController and
                // a different integer, then invokes it with the callback's argument.
                SellActivityDetailComposables.Screen(
                    sellerListingId = entry.toRoute<DayOfEventNavRoute.SellActivityDetail>().transactionId,
                    onBackClick = {
                        navController.popBackStack()
                    },
                    onNavigateToTransferConfirmation = { DayOfEventComposeNavKtLambda13(navController, 4).invoke(it) },
                    onNavigateToBulkTicketSale = { DayOfEventComposeNavKtLambda13(navController, 2).invoke(it) },
                    onNavigateToAddPayoutMethod = { DayOfEventComposeNavKtLambda13(navController, 3).invoke(it) },
                )
            }
        }

        // The typeMap lets TransferConfirmationArgs travel inside the route, and toRoute rebuilds
        // the same args object for the screen.
        composable<DayOfEventNavRoute.TransferConfirmation>(
            typeMap = mapOf(serializableTypeMapping<TransferConfirmationArgs>()),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) { entry ->
            SellTransferConfirmationComposables.Screen(
                args = entry.toRoute<DayOfEventNavRoute.TransferConfirmation>().args,
                onBack = {
                    navController.popBackStack()
                },
            )
        }

        // This route has no background tile or insets padding here, unlike the list and detail
        // routes, so the payout screen draws edge to edge.
        composable<DayOfEventNavRoute.Payout>(
            typeMap = mapOf(serializableTypeMapping<PayoutNavDestination.Args>()),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) { entry ->
            // The Payout arguments use the same JSON mapping as the other routes with
            // custom argument types.
            Box(modifier = Modifier.fillMaxSize()) {
                // The payout args come from the decoded route, through the serializableTypeMapping
                // registered above.
                PayoutComposables.Screen(args = entry.toRoute<DayOfEventNavRoute.Payout>().args)
            }
        }

        // TransferCreation is a nested graph route, not a screen. Navigating to it opens
        // TransferTicketSelection first, and popping through its screens leaves the nested graph.
        // Its args are encoded with GalroTroJson.serializer, while the BulkTicketSale route uses
        // the default Json instance.
        navigation<DayOfEventNavRoute.TransferCreation>(
            startDestination = DayOfEventNavRoute.TransferTicketSelection::class,
            typeMap = mapOf(kotlin.reflect.typeOf<TransferCreationArgs>() to TransferCreationArgsNavType(com.galrotro.android.json.GalroTroJson.serializer)),
        ) {
            // Registers the transfer screens: ticket selection, recipient selection, summary and
            // the two edit screens.
            DayOfEventComposeNavKtLambda13(navController, 0).invoke(this)
        }

        // Uses the same slide-and-fade motion as the other pushed screens.
        composable<DayOfEventNavRoute.Transactions>(
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
        ) {
            // Sign-in goes through destinationNavigator, outside this NavHost, so it does not
            // add to its back stack. Retry opens the list again.
            TransactionsComposables.Screen(
                onSignIn = {
                    destinationNavigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.MyTickets))
                },
                onRetry = {
                    navController.popBackStack()
                    navController.navigate(DayOfEventNavRoute.Transactions)
                },
            )
        }

        // Opens as a surface rising from below. initialOffsetY = { it } starts it one full height
        // down, and it fades in alongside the slide. On back it slides down by its height, and its
        // fade-out starts exitFadeDelay ms after the slide begins. Its own exit and the pop-enter
        // of the screen it covers use quick 100 ms fades.
        composable<DayOfEventNavRoute.GlowupTicketsCarousel>(
            typeMap = mapOf(serializableTypeMapping<GlowupTicketsCarouselArgs>()),
            enterTransition = {
                slideInVertically(
                    animationSpec = tween(durationMillis = surfaceDurations.enterDuration),
                    initialOffsetY = { it },
                ) + fadeIn(animationSpec = tween(durationMillis = surfaceDurations.enterFadeDuration))
            },
            exitTransition = { fadeOut(animationSpec = tween(durationMillis = 100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(durationMillis = 100)) },
            popExitTransition = {
                slideOutVertically(
                    animationSpec = tween(durationMillis = surfaceDurations.exitDuration),
                    targetOffsetY = { it },
                ) + fadeOut(
                    animationSpec = tween(
                        durationMillis = surfaceDurations.exitFadeDuration,
                        delayMillis = surfaceDurations.exitFadeDelay,
                    )
                )
            },
        ) { entry ->
            // Back goes through dayOfEventNavigator with this navController. The other
            // callbacks only report to the carousel's own presentation, which handles them.
            GlowupTicketsCarousel(
                args = entry.toRoute<DayOfEventNavRoute.GlowupTicketsCarousel>().args,
                screenshotHelper = ticketsScreenshotHelper,
                removeTicketsOverride = isDevelopmentFlagEnabledLogic(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS),
                onWebViewLoggingCallback = { _, _ -> },
                onDismiss = {
                    ticketsScreenshotHelper.doAfterScreenshotActionWithPrompt {
                        // Navigation runs only inside the block handed to
                        // doAfterScreenshotActionWithPrompt, so whether and when the carousel
                        // closes depends on that helper calling the block.
                        dayOfEventNavigator.navigateAfterBackLogicPrompt(navController)
                    }
                },
                onSignInTapped = {
                    destinationNavigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.MyTickets))
                },
                onWebViewPageFinished = {},
                onCopyTextTapped = {},
                onWebViewInternalLoadFailure = {},
                onGlowupHtmlParsed = { _, _, _ -> },
            )
        }
    }
}
