package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.checkout.presentation.props.CheckoutProps
import kotlin.math.min

public object CheckoutComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Scaffold(props: CheckoutProps) {
        // Starts one pixel down, so once the heights are measured the progress is just above zero
        // before any user scroll.
        val scrollState = rememberScrollState(initial = 1)
        val scrollPosition by remember { derivedStateOf { scrollState.value } }
        // Both heights stay 0 until first layout, so progress stays 0 until then.
        var headerHeight by remember { mutableStateOf(0) }
        var appBarHeight by remember { mutableStateOf(0) }
        // Example: a header of 300 px under a 100 px app bar gives 200. A scroll of 100 then gives
        // progress 0.5, and 250 is clamped to 1.
        val animationEndPosition by remember { derivedStateOf { headerHeight - appBarHeight } }
        // Fraction of the header scrolled behind the app bar, clamped to 1
        val animationProgress = remember {
            derivedStateOf {
                if (animationEndPosition == 0) 0f else min(scrollPosition * 1f / animationEndPosition, 1f)
            }
        }

        val systemUiController = rememberSystemUiController()
        val statusBarColor = DesignSystemTheme.colors.palette.blackAlpha08
        // A light bar color (luminance above half) gets dark icons, and a dark one gets light
        // icons.
        val useDarkStatusBarIcons = statusBarColor.luminance() > 0.5f
        // Keyed only on the controller, so the color is set once per controller. Nothing is
        // restored on dispose.
        DisposableEffect(systemUiController) {
            systemUiController.setStatusBarColor(
                color = statusBarColor,
                darkIcons = useDarkStatusBarIcons
            )
            onDispose {}
        }

        // Any other props state renders nothing.
        when (props) {
            is CheckoutProps.Initialized -> {
                // With half-expanded skipped, the sheet moves only between Hidden and Expanded.
                val bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )

                DesignSystemModalBottomSheetLayout(
                    sheetState = bottomSheetState,
                    sheetContent = { modifier ->
                        CheckoutBottomSheetComposables.BottomSheetContent(
                            props = props.bottomSheetProps,
                            bottomSheetState = bottomSheetState,
                            modifier = modifier,
                        )
                    },
                    content = {
                        Box(
                            modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ScrollingContent(
                                props = props,
                                scrollState = scrollState,
                                animationProgress = animationProgress,
                                onHeaderHeightChanged = { height -> headerHeight = height }
                            )
                            // Drawn after the scrolling content in the same Box, so the app bar
                            // overlays it at the top.
                            CheckoutAppBarComposables.AppBar(
                                appBarProps = props.appBarProps,
                                animationProgress = animationProgress,
                                onHeightChanged = { height -> appBarHeight = height }
                            )
                        }
                    }
                )
            }
            is CheckoutProps.FatalError -> {
                CheckoutFatalErrorComposables.FatalError(props = props)
            }
            else -> Unit
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun ScrollingContent(
        props: CheckoutProps.Initialized,
        scrollState: ScrollState,
        animationProgress: State<Float>,
        onHeaderHeightChanged: (Int) -> Unit
    ) {
        // Providing null turns off the overscroll effect at the scroll ends.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState),
            ) {
                // The height is reported on every layout pass and feeds the animation end
                // position.
                HeaderComposables.Header(
                    headerProps = props.headerProps,
                    animationProgress = animationProgress,
                    modifier = Modifier
                        .onGloballyPositioned { onHeaderHeightChanged(it.size.height) }
                )

                props.itemProps.forEachIndexed { index, itemProps ->
                    ItemComposables.Item(
                        item = itemProps,
                        modifier = Modifier
                            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                            .run {
                                // Only the last item gets bottom padding, so items are spaced by
                                // their top padding alone.
                                if (index == props.itemProps.lastIndex) padding(bottom = 16.dp) else this
                            }
                    )
                }
                // Requires at least two items: checkNotNull throws IllegalStateException
                // otherwise. Only the second item's venue uri is used as the map image.
                checkNotNull(props.itemProps.getOrNull(1)).let { item ->
                    when (item) {
                        is ItemProps.Ticket -> item.venue?.uri
                        is ItemProps.ConcertTicket -> item.venue?.uri
                        is ItemProps.ParkingEvent -> item.venue?.uri
                        else -> null
                    }?.let { map ->
                        AnimatedVisibility(visible = animationProgress.value > .5f) {
                            DesignSystemAsyncImage(
                                uri = map,
                                contentDescription = null,
                                aspectRatio = 2.5f,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 16.dp
                                )
                            )
                        }
                    }
                }

                // The summary bar is omitted when its props are null.
                props.summaryBarProps?.let { itemProps ->
                    SummaryComposables.SummaryBar(
                        props = itemProps,
                        modifier = Modifier.padding(16.dp)
                    )
                }

                CheckoutPolicyComposables.CheckoutPolicy(
                    actionHandler = props.policyActionHandler,
                    localCopyProvider = props.policyProps,
                    enabledButtons = listOf(
                        PolicyButton.ViewFAQ,
                        PolicyButton.ViewTerms,
                        PolicyButton.ViewPrivacyPolicy
                    ),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }
    }

    // Animates content in while the value is an instance of T
    @Composable
    private inline fun <reified T> IfIsInstance(
        value: Any?,
        crossinline content: @Composable (T) -> Unit
    ) {
        // During the exit animation value is no longer T, so the cast yields null and nothing is
        // drawn while it fades out.
        AnimatedVisibility(visible = value is T) {
            (value as? T)?.let { content(it) }
        }
    }
}
