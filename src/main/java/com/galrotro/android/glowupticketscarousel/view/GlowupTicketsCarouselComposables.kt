/*
 * Renders a ticket carousel screen and the window side effects that go with it.
 * GlowupTicketsCarousel builds presentation props from the args and a page view id, then passes
 * them to GlowupTicketCarouselContent. That composable shows a spinner, an immediate dismiss, a
 * stacked view or a single-ticket pager, depending on the async state, the ticket count and
 * props.mode. Alongside it run several effects: system bar styling that restores the
 * light-appearance flags on dispose, schedule-driven screen brightness that is handed back on
 * dispose, FLAG_SECURE capture blocking for secure or rotating barcodes, and launching a Google
 * Wallet URL with an error dialog.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.galrotro.android.R
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.view.shared.compose.BlurredEventBackgroundImage
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentation
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.StackMode
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.canRotate
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.presentation.Async

@Composable
fun GlowupTicketsCarousel(
    args: GlowupTicketsCarouselArgs,
    screenshotHelper: EventTicketsScreenshotHelper,
    removeTicketsOverride: Boolean,
    onWebViewLoggingCallback: (messageData: String, logLevel: String) -> Unit,
    onDismiss: () -> Unit,
    onSignInTapped: (EventTicketGroup) -> Unit,
    onWebViewPageFinished: (url: String?) -> Unit,
    onCopyTextTapped: (text: String) -> Unit,
    onWebViewInternalLoadFailure: () -> Unit,
    onGlowupHtmlParsed: (url: String, html: String, pageViewId: PageViewId) -> Unit,
) {
    // The same id seeds the initial model and is later attached to every parsed-HTML callback
    // through pageViewId.value, so both refer to one page view.
    val pageViewId = uniquePageViewIdentifier()
    // props is nullable; until it has a value, only the system bar effect below is composed.
    val props by presentationProps<GlowupTicketsCarouselPresentation, Props, ProvidedEffects>(
        InitialModelFactory(args, pageViewId),
        { it },
        null,
    )

    // Runs outside the props check, so the bars are styled even while props are still null.
    GlowupSystemBarsEffect()

    props?.let { currentProps ->
        GlowupTicketCarouselContent(
            props = currentProps,
            screenshotHelper = screenshotHelper,
            removeTicketsOverride = removeTicketsOverride,
            onDismiss = onDismiss,
            onGlowupHtmlParsed = { url, html -> onGlowupHtmlParsed(url, html, pageViewId.value) },
            onSignInTapped = onSignInTapped,
            onWebViewPageFinished = onWebViewPageFinished,
            onCopyTextTapped = onCopyTextTapped,
            onWebViewInternalLoadFailure = onWebViewInternalLoadFailure,
            onWebViewLoggingCallback = onWebViewLoggingCallback,
        )
    }
}

@Composable
fun GlowupTicketCarouselContent(
    modifier: Modifier = Modifier,
    props: Props,
    screenshotHelper: EventTicketsScreenshotHelper,
    removeTicketsOverride: Boolean,
    onDismiss: () -> Unit,
    onGlowupHtmlParsed: (url: String, html: String) -> Unit,
    onSignInTapped: (EventTicketGroup) -> Unit,
    onWebViewPageFinished: (url: String?) -> Unit,
    onCopyTextTapped: (text: String) -> Unit,
    onWebViewInternalLoadFailure: () -> Unit,
    onWebViewLoggingCallback: (messageData: String, logLevel: String) -> Unit,
) {
    // Runs before anything else in this body; it composes no effects when the schedule is null.
    ScheduleBrightnessEffect(schedule = props.schedule)

    // Get all ticket groups from the tickets with metadata
    val ticketGroups = remember(props.tickets) {
        // Several tickets can share one group, so groups are deduplicated by id; for example,
        // three tickets spread over two groups yield two entries.
        props.tickets.map { it.ticketGroup }.distinctBy { it.id }
    }
    ScreenshotBlockingEffect(
        ticketGroups = ticketGroups,
        screenshotHelper = screenshotHelper,
        removeTicketsOverride = removeTicketsOverride,
    )

    // Arguments are positional and must follow the TicketCarouselActions constructor order. Each
    // lambda is remembered with props as its key, so it is rebuilt only when a new Props instance
    // arrives, and arguments that props does not need are dropped with _. The cover toggle sends
    // the negation of the current visibility, so a ticket with null coverProps counts as hidden
    // and requests true.
    val ticketCarouselActions = TicketCarouselActions(
        remember(props) { { ticket -> props.onTicketShown(ticket.id) } },
        remember(props) { { _ -> props.onSendClicked() } },
        remember(props) { { _ -> props.onSellClicked() } },
        remember(props) { { props.onPartyClicked() } },
        remember(props) { { _ -> props.onCreatePartyClicked() } },
        remember(props) { { _, _ -> props.onInfoClicked() } },
        remember(props) { { ticket -> props.onGoogleWalletClicked(ticket.googleWalletUrl.orEmpty()) } },
        remember(props) { { _ -> props.onBarcodeClick() } },
        remember(props) {
            { ticketWithMetadata, displayValue ->
                props.onBarcodeCoverToggled(
                    ticketWithMetadata.ticket.id,
                    ticketWithMetadata.barcodeProps.coverProps?.isCoverVisible != true,
                    displayValue,
                )
            }
        },
        remember(props) {
            { ticketWithMetadata ->
                ticketWithMetadata.party?.let { party ->
                    props.onUnclaimedTicketClicked(party, ticketWithMetadata.eventTitle)
                }
            }
        },
    )

    // Launches the wallet URL once it is ready and shows the error dialog on failure.
    GoogleWalletEffect(
        googleWalletAsync = props.googleWalletAsync,
        onGoogleWalletConsumed = props.onGoogleWalletConsumed,
    )

    // Reset to fully opaque whenever the mode changes; the stack screen lowers it through its
    // alpha callback below.
    var backgroundAlpha by remember(props.mode) { mutableFloatStateOf(1f) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading the alpha inside the graphicsLayer block applies changes in the layer phase
        // rather than recomposing the scrim.
        TicketCarouselScrim(
            modifier = Modifier.fillMaxSize().graphicsLayer { alpha = backgroundAlpha },
            eventImageUrl = props.headerImageUrl,
        )

        // Every state other than Success, including Failure, falls through to the spinner.
        if (props.ticketGroupAsync is Async.Success) {
            if (props.tickets.isEmpty()) {
                // Closes immediately when there are no tickets
                val onDismissCallback = rememberUpdatedState(onDismiss)
                // Keyed on Unit, so it fires once while this branch stays composed;
                // rememberUpdatedState makes it call the latest onDismiss, not the one from the
                // first composition.
                LaunchedEffect(Unit) { onDismissCallback.value() }
            } else {
                when (props.mode) {
                    StackMode.Stack -> {
                        // Positional arguments: the loading flag is true while the wallet link is
                        // being fetched, and the dismissal callbacks report the ticket id, the
                        // group id and, for the carousel, the dismiss method.
                        TicketStackScreen(
                            props.tickets,
                            props.googleWalletAsync is Async.Loading,
                            ticketCarouselActions,
                            { ticket -> props.onTicketStackCardClicked(ticket.ticket.id, ticket.ticketGroup.id) },
                            props.onTicketStackDismissed,
                            { ticket, method -> props.onTicketCarouselDismissed(ticket.ticket.id, ticket.ticketGroup.id, method) },
                            onDismiss,
                            { backgroundAlpha = it },
                            Modifier,
                        )
                    }

                    StackMode.SingleCarousel -> {
                        val tickets = props.tickets
                        // The page count is read through a lambda, so the pager follows the size
                        // of the current list.
                        val pagerState = rememberPagerState { tickets.size }

                        // Keyed on everything it captures, so the back action always sees the
                        // current list, pager and props.
                        val onPagerBackPressedCallback = remember(tickets, pagerState, onDismiss, props) {
                            {
                                // Goes back to the stack when there are several tickets, otherwise closes
                                if (tickets.size > 1) {
                                    // For example, with three tickets on page 1, the ticket at
                                    // index 1 is reported with DismissMethod.Button, which returns
                                    // to the stack.
                                    val ticket = tickets[pagerState.currentPage]
                                    props.onTicketCarouselDismissed(ticket.ticket.id, ticket.ticketGroup.id, DismissMethod.Button)
                                } else {
                                    onDismiss()
                                }
                            }
                        }
                        // Intercepts system back while the pager is composed, so back never skips
                        // straight past the stack.
                        BackHandler(
                            onBack = onPagerBackPressedCallback,
                        )

                        // The pager's own back control shares the same callback, so the button and
                        // system back behave the same way.
                        TicketCarouselPager(
                            pagerState,
                            tickets,
                            props.googleWalletAsync is Async.Loading,
                            ticketCarouselActions,
                            onPagerBackPressedCallback,
                            null,
                            Modifier,
                        )
                    }
                }
            }
        } else {
            // Centered spinner shown until the ticket groups load.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DesignSystemCircularProgressIndicator()
            }
        }
    }
}

@Composable
fun GlowupSystemBarsEffect() {
    // enableEdgeToEdge is an extension on ComponentActivity, so any other activity type, or no
    // activity, skips the styling.
    val activity = LocalActivity.current as? ComponentActivity ?: return
    val view = LocalView.current
    val window = activity.window
    // The theme colors are captured when the effect starts; the effect is keyed on Unit and does
    // not re-run if they change later.
    val statusBarScrim by rememberUpdatedState(DesignSystemTheme.colors.palette.blackAlpha12.toArgb())
    val navigationBarScrim by rememberUpdatedState(DesignSystemTheme.colors.palette.whiteAlpha80.toArgb())

    DisposableEffect(Unit) {
        fun applyGlowupBars() {
            // The dark style keeps light status icons over the translucent black scrim;
            // detectDarkMode returning false makes the navigation bar always use its light-mode
            // style.
            activity.enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.dark(statusBarScrim),
                navigationBarStyle = SystemBarStyle.auto(navigationBarScrim, navigationBarScrim) { false },
            )
            // Turns off the system-added contrast scrim so only the custom navigation scrim shows.
            window.isNavigationBarContrastEnforced = false
        }

        // Remembers the previous bar appearance so it can be restored on dispose
        val insetsController = WindowCompat.getInsetsController(window, view)
        // Read before applyGlowupBars changes them, so onDispose can restore the earlier values.
        val wasLightStatusBars = insetsController.isAppearanceLightStatusBars
        val wasLightNavigationBars = insetsController.isAppearanceLightNavigationBars
        applyGlowupBars()
        // Only the two light-appearance flags are restored; the scrim colors and edge-to-edge
        // layout set above stay in place.
        onDispose {
            insetsController.isAppearanceLightStatusBars = wasLightStatusBars
            insetsController.isAppearanceLightNavigationBars = wasLightNavigationBars
        }
    }
}

@Composable
fun ScheduleBrightnessEffect(
    schedule: Schedule?,
) {
    val activity = LocalActivity.current
    // The activity is read before this return so the composition-local reads stay in the same
    // order; if the schedule later becomes null, the effects below leave composition and their
    // dispose resets the brightness.
    if (schedule == null) return

    val view = LocalView.current
    // Remembered per view; a null activity ends the function here.
    val window = remember(view) {
        activity?.window
    } ?: return

    // Re-applies the brightness whenever the schedule or window changes.
    LaunchedEffect(schedule, window) {
        applyScheduleBrightness(
            schedule = schedule,
            window = window,
        )
    }

    DisposableEffect(window) {
        onDispose {
            // Hands the screen brightness back to the system
            window.attributes = window.attributes.apply {
                // Assigning the modified attributes back to the window is what makes the window
                // apply the change.
                screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }
}

@Composable
fun ScreenshotBlockingEffect(
    ticketGroups: List<EventTicketGroup>,
    screenshotHelper: EventTicketsScreenshotHelper,
    removeTicketsOverride: Boolean,
) {
    // Without an activity, there is no window to secure.
    val activity = LocalActivity.current ?: return

    // Tickets with rotating or secure entry barcodes must not be screen captured.
    val secureEntryTickets = remember(ticketGroups, removeTicketsOverride) {
        // The override turns the result false whatever the barcodes are; otherwise, for example,
        // one SECURE_ENTRY ticket in any group makes it true.
        ticketGroups.any {
            !removeTicketsOverride && it.tickets.any { ticket ->
                val type = ticket.barcode?.type

                (
                    type == BarcodeType.SECURE_ENTRY ||
                        type?.canRotate() == true
                    )
            }
        }
    }

    // Blocks screen capture while secure tickets are shown.
    DisposableEffect(secureEntryTickets) {
        // Re-runs when the flag changes; a false value leaves the window untouched.
        screenshotHelper.blockScreenCaptureIfRequired(
            hasSecureTickets = secureEntryTickets,
            activity = activity,
        )
        // Nothing is undone here: FLAG_SECURE and detectScreenshots stay as set after the effect
        // leaves.
        onDispose { }
    }
}

@Composable
fun GoogleWalletEffect(
    googleWalletAsync: Async<*, *>,
    onGoogleWalletConsumed: () -> Unit,
) {
    val context = LocalContext.current
    // Tracks failures to launch the URL, separately from a failed fetch.
    val showError = remember { mutableStateOf(false) }

    // Re-runs for each new Async value, so every Success triggers one launch attempt.
    LaunchedEffect(googleWalletAsync) {
        when (googleWalletAsync) {
            is Async.Success -> {
                // runCatching turns a startActivity exception, such as no app handling the URL,
                // into the local error dialog.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleWalletAsync.data.toString())))
                }
                    .onSuccess {
                        // Tells the presentation that the link was used, so its async value can be
                        // reset.
                        onGoogleWalletConsumed.invoke()
                    }
                    .onFailure {
                        showError.value = true
                    }
            }

            else -> {}
        }
    }

    // A failed fetch shows the dialog straight from props; dismissing it consumes the value, which
    // removes the dialog.
    if (googleWalletAsync is Async.Failure) {
        GoogleWalletErrorDialog(onGoogleWalletConsumed)
    }

    if (showError.value) {
        // Dismissing clears both the presentation value and the local launch-error flag.
        val onDismissCallback = remember(onGoogleWalletConsumed) {
            {
                onGoogleWalletConsumed()
                showError.value = false
            }
        }
        GoogleWalletErrorDialog(onDismiss = onDismissCallback)
    }
}

@Composable
fun GoogleWalletErrorDialog(onDismiss: () -> Unit) {
    // The one visible button and an outside tap both run the same onDismiss; the second button is
    // hidden.
    DesignSystemAlertDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.sg_error_title),
        message = stringResource(R.string.sg_google_wallet_error),
        visible = DesignSystemAlertDialogButtonConfig.Visible(
            text = stringResource(R.string.sg_ok),
            onClick = onDismiss,
        ),
        config = DesignSystemAlertDialogButtonConfig.Hidden,
    )
}

/**
 * Blocks screen capture of [activity] with FLAG_SECURE and turns on screenshot detection when
 * [hasSecureTickets] is set; otherwise leaves the window as it is.
 */
private fun EventTicketsScreenshotHelper.blockScreenCaptureIfRequired(
    hasSecureTickets: Boolean,
    activity: Activity,
) {
    // Does nothing when the flag is false, so it never clears an existing FLAG_SECURE.
    if (hasSecureTickets) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        detectScreenshots = true
    }
}

/**
 * Blurred event image background with a darkening vertical gradient on top.
 */
@Composable
fun TicketCarouselScrim(
    modifier: Modifier,
    eventImageUrl: String?,
) {
    // fillMaxSize is appended after the caller's modifier, so the scrim always covers the whole
    // parent.
    Box(
        modifier = modifier.then(Modifier.fillMaxSize()),
        contentAlignment = Alignment.TopStart,
    ) {
        BlurredEventBackgroundImage(
            imageUrl = eventImageUrl.orEmpty(),
            blurRadius = 100.dp,
            backgroundColor = DesignSystemTheme.colors.palette.blackAlpha64,
        )
        // Fades from transparent at the top to 98% black at the bottom, drawn over the blurred
        // image.
        val backgroundScrimColor = Brush.verticalGradient(
            listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = .98f)),
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundScrimColor),
        )
    }
}
