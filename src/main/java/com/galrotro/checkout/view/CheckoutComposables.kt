/*
 * Builds the checkout screen: initialized props get a modal bottom sheet wrapping a scrolling
 * column with an app bar drawn over it, and a fatal error gets an error view. The scroll offset
 * and the header and app bar heights, which the children report through callbacks after layout,
 * feed one derived progress value that both the scrolling content and the app bar read. The
 * heights start at zero, so progress stays at zero until both are reported.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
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
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.checkout.presentation.props.CheckoutProps
import kotlin.math.min

public object CheckoutComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun Scaffold(props: CheckoutProps) {
        // Starting one pixel down means progress is already slightly above zero once heights
        // arrive, e.g. header 201 and app bar 101 give 1 / 100 = 0.01.
        val scrollState = rememberScrollState(initial = 1)
        val scrollPosition by remember { derivedStateOf { scrollState.value } }
        var headerHeight by remember { mutableStateOf(0) }
        var appBarHeight by remember { mutableStateOf(0) }
        // Scroll distance over which the header slides under the app bar, e.g. header 300 and app
        // bar 100 give 200, so a scroll of 50 yields progress 0.25 and anything past 200 yields 1.
        val animationEndPosition by remember { derivedStateOf { headerHeight - appBarHeight } }
        // Fraction of the header scrolled behind the app bar, clamped to 1
        val animationProgress = remember {
            derivedStateOf {
                // The zero check keeps the Float division from producing NaN or Infinity before
                // the heights are measured; multiplying by 1f forces Float rather than Int
                // division.
                if (animationEndPosition == 0) 0f else min(scrollPosition * 1f / animationEndPosition, 1f)
            }
        }

        val systemUiController = rememberSystemUiController()
        val statusBarColor = DesignSystemTheme.colors.palette.blackAlpha08
        // Light colours get dark icons so the icons stay readable against the bar.
        val useDarkStatusBarIcons = statusBarColor.luminance() > 0.5f
        // Keyed on the controller, so the colour is applied again only when a different controller
        // instance is returned; the empty onDispose leaves the colour in place afterwards.
        DisposableEffect(systemUiController) {
            systemUiController.setStatusBarColor(
                color = statusBarColor,
                darkIcons = useDarkStatusBarIcons
            )
            onDispose {}
        }

        when (props) {
            is CheckoutProps.Initialized -> {
                // Skipping the half-expanded state makes the sheet move only between hidden and
                // fully expanded.
                val bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )

                DesignSystemModalBottomSheetLayout(
                    state = bottomSheetState,
                    sheetContent = {
                        CheckoutBottomSheetComposables.BottomSheetContent(
                            props = props.bottomSheetProps,
                            modalBottomSheetState = bottomSheetState,
                        )
                    },
                    content = {
                        Box(
                            modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Drawn first inside the Box, so the app bar declared after it paints
                            // on top at the top-start corner.
                            ScrollingContent(
                                props = props,
                                scrollState = scrollState,
                                animationProgress = animationProgress,
                                onHeaderHeightChanged = { height -> headerHeight = height }
                            )
                            // Reads the same progress state as the content, so both animate in
                            // step with the scroll.
                            CheckoutAppBarComposables.AppBar(
                                appBarProps = props.appBarProps,
                                animationProgress = animationProgress,
                                onAppBarHeightChanged = { height -> appBarHeight = height }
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
        // Providing null removes the overscroll effect for the column, so scrolling past either
        // end shows no stretch or glow.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            ScrollingContentColumn(
                scrollState = scrollState,
                props = props,
                animationProgress = animationProgress,
                onHeaderHeightChanged = onHeaderHeightChanged
            )
        }
    }

    // Animates content in while the value is an instance of T
    @Composable
    private inline fun <reified T> IfIsInstance(
        value: Any?,
        crossinline content: @Composable (T) -> Unit
    ) {
        // The safe cast means that while the exit animation runs after value stops being a T, the
        // content lambda is skipped and nothing is drawn.
        AnimatedVisibility(visible = value is T) {
            (value as? T)?.let { content(it) }
        }
    }
}
