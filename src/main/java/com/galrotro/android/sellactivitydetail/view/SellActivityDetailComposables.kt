/*
 * Hosts the sell activity detail screen for one seller listing. Screen builds the presentation
 * from a starting model, passes its props through unchanged, and hands it an effects object that
 * turns its requests into the navigation callbacks, clipboard writes, share and URL helpers, and
 * toasts. The props' async state picks ErrorState, Content or LoadingState inside a scaffold, and
 * a toast host runs alongside whichever state is showing. Content wraps the scrolling body in a
 * modal bottom sheet: a tooltip tap stores a title and message in local state, then opens the
 * sheet. ActionButton maps button props to a design-system button and ignores clicks while
 * loading.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.getSystemService
import androidx.lifecycle.Lifecycle
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.sellactivitydetail.presentation.props.ButtonProps
import com.galrotro.android.sellactivitydetail.presentation.props.ButtonStyle
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailContentProps
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailErrorProps
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/** An effect the presentation runs, reporting back through the message callback. */
internal typealias UnitEffect = suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Any?

internal object SellActivityDetailComposables {

    // -- Screen --

    @Composable
    fun Screen(
        sellerListingId: String,
        onBackClick: () -> Unit,
        onNavigateToTransferConfirmation: (TransferConfirmationArgs) -> Unit,
        onNavigateToBulkTicketSale: (listingId: String) -> Unit,
        onNavigateToAddPayoutMethod: (PayoutNavDestination.Args) -> Unit,
    ) {
        // The context and the strings below are captured during composition because effects later
        // run in coroutines, where composable calls such as stringResource cannot be made.
        val context = LocalContext.current
        val copiedMessage = stringResource(R.string.sell_activity_detail_copied)
        val delistErrorMessage = stringResource(R.string.sell_activity_detail_delist_error)
        val payoutMethodsErrorMessage = stringResource(R.string.sell_activity_detail_payout_methods_error)
        val transferErrorMessage = stringResource(R.string.sell_activity_detail_transfer_error)
        // This is a State holder, so each toast reads toastState.value when it is shown rather
        // than when the effect was built.
        val toastState = rememberDesignSystemToastState()
        // This scope belongs to the composition and is cancelled when Screen leaves it, which also
        // cancels any toast still pending on it.
        val coroutineScope = rememberCoroutineScope()

        // The model starts on sellerListingId with nothing loaded. The effects object turns
        // presentation requests into the navigation lambdas passed to Screen, and into toasts.
        val props by presentationProps<SellActivityDetailPresentation, SellActivityDetailProps, SellActivityDetailProvidedEffects>(
            { _ -> SellActivityDetailModel(sellerListingId, Async.Uninitialized, isDelisting = false, isLoadingPayoutMethods = false) },
            { it },
            object : SellActivityDetailProvidedEffects {
                // Each navigation effect only forwards to the matching Screen parameter on the
                // main thread. Navigation itself is handled by the caller.
                override fun navigateToTransferConfirmation(args: TransferConfirmationArgs): UnitEffect =
                    { navigateToTransferConfirmationUiEffect(onNavigateToTransferConfirmation, args, it) }

                // Here launch runs on the CoroutineScope receiver of UnitEffect, so the job is a
                // child of whatever scope the presentation runs the effect in. The launched Job is
                // the lambda's Any? result, and the message callback is not used.
                override fun navigateToBulkTicketSale(listingId: String): UnitEffect =
                    { launch(Dispatchers.Main) { onNavigateToBulkTicketSale(listingId) } }

                // Like the other navigation effects, the Args object is passed to the caller's
                // lambda unchanged.
                override fun navigateToAddPayoutMethod(args: PayoutNavDestination.Args): UnitEffect =
                    { launch(Dispatchers.Main) { onNavigateToAddPayoutMethod(args) } }

                // This does the same thing as the top bar back icons, which call onBackClick
                // directly without going through the presentation.
                override fun navigateBack(): UnitEffect =
                    { launch(Dispatchers.Main) { onBackClick() } }

                override fun copyToClipboard(value: String): UnitEffect = {
                    launch(Dispatchers.Main) {
                        // The androidx getSystemService extension gives null when the service is
                        // missing, and the safe call then skips setting the clip.
                        context.getSystemService<ClipboardManager>()
                            ?.setPrimaryClip(ClipData.newPlainText("", value))
                        // The toast says "copied" even when getSystemService returns null and no
                        // clip is set. It is launched on the composition scope, so the effect
                        // returns without waiting for the toast.
                        coroutineScope.launch {
                            // This launch is separate from the outer Dispatchers.Main launch, so
                            // cancelling the effect's scope after the clip is set does not cancel
                            // the toast.
                            toastState.value.showToast(
                                message = copiedMessage,
                                style = DesignSystemToastStyle.Positive,
                                actionSpec = DesignSystemToastState.ActionSpec.Close(CopyToastCloseAction),
                            )
                        }
                    }
                }

                // The three URL effects pass the context, the URL and the message callback to
                // their UiEffect helpers, so a helper can report results back to the presentation.
                override fun shareListing(url: String): UnitEffect = { shareListingUiEffect(context, url, it) }

                override fun openExternalUrl(url: String): UnitEffect = { openExternalUrlUiEffect(context, url, it) }

                override fun openUrlInChrome(url: String): UnitEffect = { openUrlInChromeUiEffect(context, url, it) }

                // The three errors differ only in the message shown.
                override fun showDelistError(): UnitEffect = { showCriticalToast(coroutineScope, toastState, delistErrorMessage) }

                override fun showPayoutMethodsError(): UnitEffect =
                    { showCriticalToast(coroutineScope, toastState, payoutMethodsErrorMessage) }

                override fun showTransferConfirmationError(): UnitEffect =
                    { showCriticalToast(coroutineScope, toastState, transferErrorMessage) }
            },
        )

        // The presentation hears only ON_RESUME. If props is still null at that resume, the safe
        // calls skip it, and that resume never reaches the presentation.
        OnLifecycleEvent { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                props?.onScreenResumed?.invoke()
            }
        }

        // The arguments are positional: modifier, background colour, Color.Transparent, the
        // window-insets flag and the light system-bar style. The insets flag falls back to true
        // while props is null.
        DesignSystemScaffold(
            Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .consumeClicks()
                .testTag("sell_activity_detail_screen"),
            DesignSystemTheme.colors.backgroundPrimary,
            Color.Transparent,
            props?.shouldApplyWindowInsets ?: true,
            SystemBarsStyle.LIGHT,
        ) {
            // props is a delegated property, so Kotlin cannot smart-cast it. Copying it into a
            // local val gives the casts below one stable value to work on.
            val current = props
            val asyncProps = current?.asyncProps
            // Each safe cast gives null when it does not match. Null props, a non-terminal async
            // state, a Failure whose error is not SellActivityDetailErrorProps, or a Success whose
            // data is not SellActivityDetailContentProps all fall through to LoadingState.
            val error = (asyncProps as? AsyncProps.Failure<*>)?.error as? SellActivityDetailErrorProps
            val content = (asyncProps as? AsyncProps.Success<*>)?.data as? SellActivityDetailContentProps
            // The error branch comes first, so a Failure whose error matches shows ErrorState
            // before content is checked.
            when {
                error != null -> ErrorState(props = error, onBackClick = onBackClick)
                content != null -> Content(props = content, onBackClick = onBackClick)
                else -> LoadingState(onBackClick = onBackClick)
            }
            // The toast host is composed after the state branch in every case, so toasts raised by
            // effects can appear over the loading, error or content state.
            DesignSystemToast(state = toastState.value)
        }
    }

    /**
     * Shows [message] as a critical toast with a close action, launched on the screen's
     * [coroutineScope] so it outlives the effect that asked for it.
     */
    private fun showCriticalToast(
        coroutineScope: CoroutineScope,
        toastState: State<DesignSystemToastState>,
        message: String,
    ) = coroutineScope.launch(Dispatchers.Main) {
        // The launch expression is the function's value. Each error effect lambda therefore
        // returns this Job as its Any? result.
        toastState.value.showToast(
            message = message,
            style = DesignSystemToastStyle.Critical,
            actionSpec = DesignSystemToastState.ActionSpec.Close(TransferConfirmationErrorCloseAction),
        )
    }

    // -- Loading State --

    @Composable
    internal fun LoadingState(
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The skeleton follows the loaded layout's order: a header, a row group, then two label
        // and value tables. The test tag marks which state is on screen.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
                .testTag("sell_activity_detail_loading"),
        ) {
            // This top bar matches the ones in the error and content states, so the back action
            // works before any data arrives.
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.sell_activity_detail_title),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.common_action_back),
                        )
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )

            // Putting shimmer on the whole column animates every SkeletonBox inside it together.
            // The top bar sits outside the column and stays static.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .shimmer(),
            ) {
                // This is the header skeleton, with two text-line bars on the left and a 64 by 64
                // rounded block on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the text bars take all the width left over, which pushes the
                    // square block to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        SkeletonBox(width = 150.dp, height = 20.dp)
                        DesignSystemSpacer(Spacing.Vertical.Small)
                        SkeletonBox(width = 120.dp, height = 16.dp)
                    }
                    SkeletonBox(
                        width = 64.dp,
                        height = 64.dp,
                        shape = RoundedCornerShape(8.dp),
                    )
                }

                DesignSystemSpacer(Spacing.Vertical.Large)

                // A short bar over a wider one stands in for a small label above a larger value.
                SkeletonBox(width = 100.dp, height = 14.dp)
                DesignSystemSpacer(Spacing.Vertical.Small)
                SkeletonBox(width = 180.dp, height = 20.dp)

                DesignSystemSpacer(Spacing.Vertical.Large)

                // Three rows, each a 24dp circle, a horizontal gap and a 100dp bar.
                repeat(3) {
                    Row(
                        modifier = Modifier.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SkeletonBox(
                            width = 24.dp,
                            height = 24.dp,
                            shape = CircleShape,
                        )
                        // Spacing.Horizontal is passed on its own, unlike the vertical spacers,
                        // which name a size.
                        DesignSystemSpacer(Spacing.Horizontal)
                        SkeletonBox(width = 100.dp, height = 16.dp)
                    }
                }

                DesignSystemSpacer(Spacing.Vertical.Large)

                SkeletonBox(width = 120.dp, height = 18.dp)
                DesignSystemSpacer(Spacing.Vertical.Small)

                // Four rows spread to both edges, with an 80dp label bar on the left and a 120dp
                // value bar on the right.
                repeat(4) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        SkeletonBox(width = 80.dp, height = 16.dp)
                        SkeletonBox(width = 120.dp, height = 16.dp)
                    }
                }

                DesignSystemSpacer(Spacing.Vertical.Large)

                SkeletonBox(width = 80.dp, height = 18.dp)
                DesignSystemSpacer(Spacing.Vertical.Small)

                // This second table repeats the row shape above, but with a narrower 60dp value
                // bar.
                repeat(4) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        SkeletonBox(width = 80.dp, height = 16.dp)
                        SkeletonBox(width = 60.dp, height = 16.dp)
                    }
                }
            }
        }
    }

    // The shape parameter is typed RoundedCornerShape, and CircleShape can still be passed because
    // Compose defines it as a RoundedCornerShape with 50 percent corners. The default gives 4dp
    // corners.
    @Composable
    fun SkeletonBox(
        width: Dp,
        height: Dp,
        modifier: Modifier = Modifier,
        shape: RoundedCornerShape = RoundedCornerShape(4.dp),
    ) {
        // The caller's modifier comes before size, so a caller's size set there is applied first.
        // Background with a shape paints the tertiary colour only inside that shape.
        Box(
            modifier = modifier
                .size(width, height)
                .background(
                    color = DesignSystemTheme.colors.backgroundTertiary,
                    shape = shape,
                ),
        )
    }

    // -- Error State --

    @Composable
    internal fun ErrorState(
        props: SellActivityDetailErrorProps,
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // This state fills the screen and reuses the same top bar layout as the others, with the
        // error title instead.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
                .testTag("sell_activity_detail_error"),
        ) {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.sell_activity_detail_title_error),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.common_action_back),
                        )
                    }
                },
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                elevation = 0.dp,
            )

            // The message block is centred both ways in the space left under the top bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_error_illustration),
                    contentDescription = null,
                    modifier = Modifier.size(width = 160.dp, height = 120.dp),
                )
                // The title and description sit with no spacer between them. Standard spacers
                // separate the image above and the button below.
                DesignSystemSpacer(Spacing.Vertical.Standard)
                DesignSystemText(
                    text = stringResource(R.string.sell_activity_list_error_title),
                    style = DesignSystemTypography.Style.Text2Strong,
                    textAlign = TextAlign.Center,
                )
                DesignSystemText(
                    text = stringResource(R.string.sell_activity_list_error_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary,
                    textAlign = TextAlign.Center,
                )
                DesignSystemSpacer(Spacing.Vertical.Standard)
                // Retry hands props.onRetry to the button unchanged. Whatever reloading happens is
                // up to the presentation that supplied it.
                DesignSystemTextButton(
                    text = stringResource(R.string.sell_activity_list_error_retry),
                    style = DesignSystemButtonStyle.Secondary,
                    size = DesignSystemButtonSize.Small,
                    onClick = props.onRetry,
                )
            }
        }
    }

    // -- Content --

    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    fun Content(
        props: SellActivityDetailContentProps,
        onBackClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The selected tooltip lives only in Content. It survives recomposition but is lost if the
        // async state switches away and Content leaves composition.
        var tooltip by remember { mutableStateOf<TooltipData?>(null) }
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded set, show() goes straight from Hidden to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // The first lambda is the sheet's content and the trailing lambda is the screen underneath
        // it.
        DesignSystemModalBottomSheetLayout(
            sheetState,
            {
                // tooltip is a delegated var, so it is copied into a local to allow the null check
                // and smart cast. While it is null the sheet shows only an empty padded column.
                val tooltipData = tooltip
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                ) {
                    if (tooltipData != null) {
                        DesignSystemText(
                            text = tooltipData.title,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                        DesignSystemSpacer(Spacing.Vertical.Small)
                        DesignSystemText(
                            text = tooltipData.message,
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }
                }
            },
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary,
                    ),
            ) {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.sell_activity_detail_title),
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.common_action_back),
                            )
                        }
                    },
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 0.dp,
                )

                // onTooltipClick sets tooltip before launching show(), so the sheet already holds
                // the new text when it opens. show() suspends, so it needs the remembered scope.
                SellActivityDetailBody(
                    props = props,
                    onTooltipClick = { title, message ->
                        tooltip = TooltipData(title, message)
                        coroutineScope.launch { sheetState.show() }
                    },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }

    /**
     * The scrolling body under the top bar: event header, status tracker, listing details, the
     * payout table when there is one, and the bottom button when there is one.
     */
    @Composable
    private fun SellActivityDetailBody(
        props: SellActivityDetailContentProps,
        onTooltipClick: (title: String, message: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The scrolling column gets weight(1f) and fills the height above the bottom button. The
        // button sits outside the scroll, so it stays visible at any scroll position.
        Column(modifier = modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The header is the only section with no horizontal padding here. The sections
                // below each get 20dp.
                EventHeaderComposables.EventHeader(props = props.header)
                DesignSystemSpacer(Spacing.Vertical.Large)
                // A new Date() is made each time this body recomposes, so the tracker is given the
                // current time at that moment.
                StatusTrackerComposables.StatusTracker(
                    props = props.statusTracker,
                    date = Date(),
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
                DesignSystemSpacer(Spacing.Vertical.Large)
                // Tooltip taps from the details table travel up through onTooltipClick to Content,
                // which owns the sheet.
                ListingDetailsTableComposables.ListingDetailsTable(
                    props = props.listingDetails,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onTooltipClick = onTooltipClick,
                )
                // The spacer is inside let, so a missing payout table leaves no extra gap. The
                // table is followed by the single trailing Large spacer in either case.
                props.payoutTable?.let { payoutTable ->
                    DesignSystemSpacer(Spacing.Vertical.Large)
                    PayoutTableComposables.PayoutTable(
                        props = payoutTable,
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                }
                // This trailing spacer adds room below the last section before the scroll ends.
                DesignSystemSpacer(Spacing.Vertical.Large)
            }
            // When bottomButton is null no button is drawn, and the scroll area takes the full
            // height.
            props.bottomButton?.let { bottomButton ->
                ActionButton(
                    buttonProps = bottomButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                )
            }
        }
    }

    // -- Action Button --

    @Composable
    internal fun ActionButton(
        buttonProps: ButtonProps,
        modifier: Modifier,
    ) {
        // The when must cover every ButtonStyle, so a new style will not compile until it gets a
        // mapping. CRITICAL maps to Critical and ALT_CRITICAL maps to CriticalAlt.
        val style = when (buttonProps.style) {
            ButtonStyle.PRIMARY -> DesignSystemButtonStyle.Primary
            ButtonStyle.SECONDARY -> DesignSystemButtonStyle.Secondary
            ButtonStyle.CRITICAL -> DesignSystemButtonStyle.Critical
            ButtonStyle.ALT_CRITICAL -> DesignSystemButtonStyle.CriticalAlt
        }
        // The enabled state goes in through a remembered control configuration built from
        // isEnabled, not through onClick.
        DesignSystemButton(
            modifier = modifier,
            size = DesignSystemButtonSize.Medium,
            style = style,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                buttonProps.isEnabled,
            ),
            // Clicks are ignored while the action is in progress
            onClick = if (buttonProps.isLoading) {
                { }
            } else {
                // When not loading, the props' own click handler is passed through as is.
                buttonProps.onClick
            },
        ) {
            // The spinner is drawn before the label, so while loading the text shifts right by
            // 16dp plus the 8dp end padding.
            if (buttonProps.isLoading) {
                CircularProgressIndicator(
                    color = when (style) {
                        // The spinner colour follows the chosen style: Critical uses
                        // textPrimaryAlt and CriticalAlt uses textCritical. The other styles use
                        // the LocalContentColor the button provides.
                        DesignSystemButtonStyle.Critical -> DesignSystemTheme.colors
                            .textPrimaryAlt
                        DesignSystemButtonStyle.CriticalAlt -> DesignSystemTheme.colors
                            .textCritical
                        else -> LocalContentColor.current
                    },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    strokeWidth = 2.dp,
                )
            }
            // The label stays visible during loading, so the button keeps its text next to the
            // spinner.
            Text(text = buttonProps.text)
        }
    }

    // Holds the title and message passed up from the listing details table, and the sheet displays
    // them while this value is not null.
    internal data class TooltipData(
        val title: String,
        val message: String,
    )
}
