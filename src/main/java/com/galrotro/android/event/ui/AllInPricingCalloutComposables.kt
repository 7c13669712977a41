/*
 * Shows a dismissible all-in pricing callout card that slides and fades in about half a second
 * after it first enters composition, unless the caller asks for it to show at once. Two remembered
 * flags control visibility: shouldBeVisible drives AnimatedVisibility, and wasVisibleBefore
 * records that the card has been shown. Because of that second flag, only a later change of
 * shouldBeVisible to false, from the close button, reports onDismissed. A swipe in either
 * direction reports onDismissed through the SwipeToDismiss state instead. A private cached draw
 * helper paints a dotted background behind the card's row that fades into white from left to
 * right.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.coroutines.delay
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

object AllInPricingCalloutComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Callout(
        onDismissed: () -> Unit,
        modifier: Modifier = Modifier,
        showAsVisibleImmediately: Boolean = false,
    ) {
        val state = rememberDismissState()
        // Reading currentValue here lets the third effect restart whenever a swipe settles on a
        // new value.
        val currentState = state.currentValue

        // Starts true when showAsVisibleImmediately is set. Otherwise the delayed effect below
        // turns it on.
        val shouldBeVisible = remember { mutableStateOf(showAsVisibleImmediately) }
        // Seeded from the starting visibility, so a card shown at once already counts as shown.
        val wasVisibleBefore = remember { mutableStateOf(shouldBeVisible.value) }

        // Keyed on Unit, so it runs once each time the callout enters composition. After 500 ms it
        // sets the flag to true, which changes nothing if the card is already visible.
        LaunchedEffect(key1 = Unit) {
            delay(500)
            shouldBeVisible.value = true
        }

        // Restarts whenever either flag changes. Trace for a delayed start: (false, false) does
        // nothing, and after 500 ms (true, false) sets wasVisibleBefore, giving (true, true) and
        // no further change. Close then gives (false, true), which calls onDismissed. A card
        // hidden that was never shown calls nothing.
        LaunchedEffect(key1 = shouldBeVisible.value, key2 = wasVisibleBefore.value) {
            when {
                shouldBeVisible.value -> {
                    wasVisibleBefore.value = true
                }

                wasVisibleBefore.value -> {
                    onDismissed()
                }
            }
        }

        // Either swipe direction counts as a dismissal, while the resting Default value does
        // nothing. This path leaves shouldBeVisible untouched, so the AnimatedVisibility exit does
        // not run after a swipe.
        LaunchedEffect(key1 = currentState) {
            if (
                currentState == DismissValue.DismissedToEnd ||
                currentState == DismissValue.DismissedToStart
            ) {
                onDismissed()
            }
        }

        // On enter, the card starts half its height below its place and slides up while fading in.
        // On exit, it slides down by twice its height over 300 ms while fading out.
        AnimatedVisibility(
            visible = shouldBeVisible.value,
            modifier = modifier,
            enter = slideInVertically { it / 2 } + fadeIn(),
            exit = slideOutVertically(tween(300)) { it * 2 } + fadeOut(),
            label = "Initial appearance"
        ) {
            // The background lambda is empty, so nothing is drawn behind the card while it is
            // being swiped.
            SwipeToDismiss(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                background = { },
                dismissContent = {
                    Box(
                        Modifier
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth(),
                            shape = MaterialTheme.shapes.large,
                            elevation = 4.dp,
                        ) {
                            // drawWithCache rebuilds the helper's draw block only when the size or
                            // a state it reads changes. The returned block paints behind the row's
                            // children.
                            Row(
                                modifier = Modifier
                                    .drawWithCache {
                                        // Any alpha in this colour is replaced by 0.5 inside the
                                        // helper, so only its RGB channels matter.
                                        drawFadedCirclesBackground(
                                            gradientWidth = 64.dp,
                                            circleColor = Color(0xDEDDDB),
                                        )
                                    }
                                    .padding(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 10.dp,
                                        bottom = 12.dp,
                                    ),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_estimated_fees_zap),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.Unspecified
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    modifier = Modifier.weight(1f, fill = true)
                                ) {
                                    DesignSystemText(
                                        text = stringResource(id = R.string.event_all_in_pricing_callout_title),
                                        style = DesignSystemTypography.Style.Text4Strong
                                    )
                                    DesignSystemText(
                                        text = stringResource(id = R.string.event_all_in_pricing_callout_description),
                                        style = DesignSystemTypography.Style.Text4
                                    )
                                }
                                // This only clears shouldBeVisible. The exit animation plays, and
                                // the second effect then calls onDismissed because the card was
                                // shown before.
                                IconButton(
                                    onClick = { shouldBeVisible.value = false }
                                ) {
                                    Icon(
                                        imageVector = Icons.Rounded.Close,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp)
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }
    }

    // Draws a grid of faded circles behind the content, covered by a transparent-to-white horizontal gradient.
    private inline fun CacheDrawScope.drawFadedCirclesBackground(
        gradientWidth: Dp,
        circleColor: Color,
        noinline onDrawBefore: DrawScope.() -> Unit = {},
        noinline onDrawAfter: DrawScope.() -> Unit = {},
    ): DrawResult = onDrawBehind {
        onDrawBefore()
        val circleSize = 3.dp
        val circleSpacing = 4.5.dp
        // Passing Dp.Unspecified makes the dotted area span the full drawing width.
        val width = gradientWidth.takeIf { it != Dp.Unspecified } ?: size.toDpSize().width
        // This is a plain float of the dp values, 3 + 4.5 = 7.5. It is added to the column and row
        // counts so the grid runs past the edges.
        val extraCount = (circleSize + circleSpacing).value
        val radius = circleSize / 2
        val step = radius + circleSpacing
        // Worked example: the radius is 1.5 dp and the step is 6 dp. With a 64 dp gradient width,
        // columns = (64 / 6 + 7.5).toInt() = (10.67 + 7.5) = 18, with centres from 0 to 102 dp. A
        // 56 dp tall row gives (9.33 + 7.5).toInt() = 16 rows.
        val columns = (width / step + extraCount).toInt()
        val rows = (size.toDpSize().height / step + extraCount).toInt()
        for (column in 0 until columns) {
            for (row in 0 until rows) {
                drawCircle(
                    color = circleColor.copy(alpha = 0.5f),
                    radius = radius.toPx(),
                    center = Offset(step.toPx() * column, step.toPx() * row),
                )
            }
        }
        // The gradient goes from transparent at x = 0 to white at endX. Past endX the default
        // clamp keeps it white, which covers the circles drawn beyond gradientWidth. When the
        // width is unspecified, endX is infinite, so the fade never reaches solid white.
        drawRect(
            brush = Brush.horizontalGradient(
                colors = listOf(Color.Transparent, Color.White),
                endX = if (gradientWidth == Dp.Unspecified) Float.POSITIVE_INFINITY else gradientWidth.toPx(),
            )
        )
        onDrawAfter()
    }
}

/**
 * The preview starts visible, so the card appears without depending on the 500 ms effect.
 */
@Preview
@Composable
fun PreviewAllInPricingIsDefaultCallout() {
    SgPreview {
        AllInPricingCalloutComposables.Callout(
            onDismissed = {},
            showAsVisibleImmediately = true,
        )
    }
}
