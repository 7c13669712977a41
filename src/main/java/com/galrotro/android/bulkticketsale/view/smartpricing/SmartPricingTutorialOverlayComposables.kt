/*
 * Draws a full-screen smart pricing tutorial over the screen: a dimmed backdrop, a glow and three
 * pulsing sparkles anchored to a toggle's on-screen position, a copy of that toggle set to smart
 * pricing, and a text and button panel at the bottom. TutorialOverlay owns the visibility state
 * and wraps TutorialOverlayContent, which layers the pieces in drawing order. Each button first
 * reports a tracking event, then starts a 300 ms fade-out, and only after that wait runs its real
 * callback followed by onDismiss. TogglePosition values are mixed with dp.toPx() results, so they
 * are treated as pixels.
 */
package com.galrotro.android.bulkticketsale.view.smartpricing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.SmartPricingTutorialOverlayProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingItemType
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Stateless composables, except for the visibility and pending-action state kept inside
 * TutorialOverlay.
 */
object SmartPricingTutorialOverlayComposables {

    /**
     * Draws one decorative sparkle icon tinted white; the null content description keeps it out of
     * accessibility output.
     */
    @Composable
    fun Sparkle(
        modifier: Modifier,
        size: Dp,
    ) {
        Icon(
            modifier = modifier.size(size),
            painter = painterResource(R.drawable.ic_sparkle),
            contentDescription = null,
            tint = Color.White,
        )
    }

    @Composable
    fun SparkleAnimations(
        position: TogglePosition,
    ) {
        // One infinite transition drives all three alphas; their different start values, durations
        // and delays keep the sparkles pulsing out of step.
        val transition = rememberInfiniteTransition(label = "sparkle_transition")
        // Reverse repeat makes this alpha run 0 to 1 over 2000 ms and then back, so the largest
        // sparkle fades out completely.
        val alpha1 by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(2000, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "sparkle1_alpha",
        )

        // Never falls below 0.3, so this sparkle dims but stays visible; its tween has a 500 ms
        // delay and a shorter 1500 ms duration.
        val alpha2 by transition.animateFloat(
            initialValue = 0.3f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(1500, delayMillis = 500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "sparkle2_alpha",
        )

        // Swings only between 0.6 and 1, the subtlest of the three pulses.
        val alpha3 by transition.animateFloat(
            initialValue = 0.6f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(1800, delayMillis = 200, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "sparkle3_alpha",
        )

        // Sparkles are placed around a point a quarter of the toggle's width right of its center
        val sparkleX = position.centerX + (position.width / 4f)
        // Sparkles share the toggle's vertical center line as their reference.
        val centerY = position.centerY

        // The 72 dp sparkle's top-left corner is set 72 dp above the center line, so its bottom
        // edge rests on that line.
        Sparkle(
            Modifier
                .offset { IntOffset(sparkleX.roundToInt(), (centerY - 72.dp.toPx()).roundToInt()) }
                .alpha(alpha1),
            72.dp,
        )

        // Offset left by exactly its own 54 dp size, so its right edge meets the anchor x; 40 dp
        // up leaves its bottom 14 dp below the center line.
        Sparkle(
            Modifier
                .offset { IntOffset((sparkleX - 54.dp.toPx()).roundToInt(), (centerY - 40.dp.toPx()).roundToInt()) }
                .alpha(alpha2),
            54.dp,
        )

        // A 180° rotation followed by a vertical flip nets out to a horizontal mirror, so this
        // sparkle faces the other way; its top sits on the center line, 24 dp right of the anchor.
        Sparkle(
            Modifier
                .offset { IntOffset((sparkleX + 24.dp.toPx()).roundToInt(), centerY.roundToInt()) }
                .rotate(180f)
                .scale(1f, -1f)
                .alpha(alpha3),
            54.dp,
        )
    }

    /**
     * Stacks title, description, a learn-more link, a full-width try button and a maybe-later
     * button, top to bottom; the three callbacks are wired straight to the matching controls.
     */
    @Composable
    fun TutorialContent(
        modifier: Modifier,
        onTrySmartPricing: () -> Unit,
        onMaybeLater: () -> Unit,
        onLearnMore: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DesignSystemText(
                text = stringResource(R.string.bulk_smart_pricing_tutorial_title),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.PrimaryAlt,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

            DesignSystemText(
                text = stringResource(R.string.bulk_smart_pricing_tutorial_description),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.PrimaryAlt,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

            // Only the wrapped link text is clickable, and tapping it runs onLearnMore.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2Strong) {
                    hyperlink(action = onLearnMore) {
                        stringResource(R.string.bulk_smart_pricing_tutorial_learn_more)
                    }
                },
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingLarge))

            DesignSystemTextButton(
                text = stringResource(R.string.bulk_smart_pricing_tutorial_try_button),
                onClick = onTrySmartPricing,
                size = DesignSystemButtonSize.Large,
                style = DesignSystemButtonStyle.Secondary,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

            // A nested theme recolors only the maybe-later button: its label uses the alternate
            // primary text color and its ripple uses white at 24% and 18% alpha, to suit the
            // darkened backdrop.
            DesignSystemTheme(
                colors = DesignSystemTheme.colors.copy(
                    textPrimary = DesignSystemTheme.colors.textPrimaryAlt,
                    rippleHighlight = DesignSystemTheme.colors.palette.white.copy(alpha = 0.24f),
                    rippleDarken =
                        DesignSystemTheme.colors.palette.white.copy(alpha = 0.18f),
                ),
                content = {
                    DesignSystemTextButton(
                        text = stringResource(R.string.bulk_smart_pricing_tutorial_may_be_later_button),
                        onClick = onMaybeLater,
                        style = DesignSystemButtonStyle.Transparent,
                    )
                },
            )
        }
    }

    /**
     * Controls the overlay lifecycle, fading in on entry and, on any button, fading out before
     * acting; onDismiss is called only after the chosen props callback.
     */
    @Composable
    fun TutorialOverlay(
        props: SmartPricingTutorialOverlayProps,
        modifier: Modifier = Modifier,
        position: TogglePosition,
        hazeState: HazeState,
        onDismiss: () -> Unit,
    ) {
        // Starts false so the first composition renders nothing and the switch to true plays the
        // fade-in.
        var visible by remember { mutableStateOf(false) }
        // Holds the callback to run once the fade-out finishes; null means nothing is waiting.
        var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }

        // Mark the overlay as shown on entry.
        LaunchedEffect(Unit) {
            // Runs once when the overlay enters composition; props.onShown is called before the
            // overlay turns visible.
            props.onShown()
            visible = true
        }

        // After the exit animation completes, invoke the pending action.
        LaunchedEffect(visible, pendingAction) {
            // The effect restarts whenever either key changes; a click sets both, so it sees a
            // hidden overlay with an action waiting. The 300 ms delay matches the fadeOut tween.
            // Because the buttons stay composed during the fade, a second tap replaces the action
            // and restarts the wait, so only the last action runs. Clearing the action afterwards
            // relaunches the effect, which then does nothing.
            if (!visible && pendingAction != null) {
                delay(300)
                pendingAction?.invoke()
                pendingAction = null
            }
        }

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
        ) {
            // Tracking calls run at tap time, but the props action and onDismiss are deferred;
            // learn more reports through onLearnMoreClicked, while the two buttons use
            // onTakeoverClicked with OPT_IN or DISMISS.
            TutorialOverlayContent(
                modifier = modifier,
                position = position,
                onTrySmartPricing = {
                    props.onTakeoverClicked(TsmEnumSellSmartPricingItemType.OPT_IN)
                    visible = false
                    pendingAction = {
                        props.onTrySmartPricing()
                        onDismiss()
                    }
                },
                onMaybeLater = {
                    props.onTakeoverClicked(TsmEnumSellSmartPricingItemType.DISMISS)
                    visible = false
                    pendingAction = {
                        props.onMaybeLater()
                        onDismiss()
                    }
                },
                onLearnMore = {
                    props.onLearnMoreClicked()
                    visible = false
                    pendingAction = {
                        props.onLearnMore()
                        onDismiss()
                    }
                },
            )
        }
    }

    @Composable
    fun TutorialOverlayContent(
        modifier: Modifier,
        position: TogglePosition,
        onTrySmartPricing: () -> Unit,
        onMaybeLater: () -> Unit,
        onLearnMore: () -> Unit,
    ) {
        // Children of this Box are drawn in order, so each later layer appears above the earlier
        // ones.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A 40% black layer covers the whole overlay and sits beneath the sparkles, glow,
            // toggle copy and panel.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f), RectangleShape),
            )

            SparkleAnimations(
                position = position,
            )

            // Uses the same anchor as the sparkles, a quarter of the toggle's width right of its
            // center.
            val glowX = position.centerX + (position.width / 4f)
            val glowY = position.centerY

            // Subtracting half of the 160 dp size centers the glow box on the anchor. The gradient
            // radius of 240 is in pixels, so its reach depends on density: at density 2 the box is
            // 320 px wide and its edge midpoints are 160 px out, two thirds of the radius, so the
            // box edges cut the gradient before it reaches transparent.
            Box(
                modifier = Modifier
                    .offset { IntOffset((glowX - 80.dp.toPx()).roundToInt(), (glowY - 80.dp.toPx()).roundToInt()) }
                    .size(160.dp)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(
                                Color(0x80800080),
                                Color(0x40600060),
                                Color.Transparent,
                            ),
                            radius = 240f,
                        ),
                    ),
            )

            // Non-interactive copy of the toggle drawn over the real one, already set to smart pricing
            PricingModeToggleComposables.PricingModeToggle(
                Modifier
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The layout keeps the copy's measured size but places its left edge at
                        // centerX minus half the given width and centers it vertically on its own
                        // measured height. For example, centerX 500 and width 400 put x at 300.
                        layout(placeable.width, placeable.height) {
                            placeable.place(
                                (position.centerX - position.width / 2f).roundToInt(),
                                (position.centerY - placeable.height / 2f).roundToInt(),
                            )
                        }
                    },
                PricingStrategyType.SMART_PRICING,
                {},
                null,
                true,
                null,
                false,
                {},
                DesignSystemControlConfiguration.rememberControlConfiguration(),
            )

            // The panel is pinned to the bottom center, inside the layout margins and above a
            // large bottom gap, drawn last so it sits over every other layer.
            TutorialContent(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .paddingLayoutMargins()
                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
                onTrySmartPricing = onTrySmartPricing,
                onMaybeLater = onMaybeLater,
                onLearnMore = onLearnMore,
            )
        }
    }
}
