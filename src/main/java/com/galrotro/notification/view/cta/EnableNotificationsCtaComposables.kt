/*
 * Renders a tappable card inviting the user to enable notifications, with an illustration that
 * swings upright once the card's message has been fully seen. A wasShown flag, set by a layout
 * callback on the message text, keys a LaunchedEffect that changes a rotation target.
 * animateFloatAsState springs the image's rotation toward that target, and a draw modifier applies
 * it. Both the card and its text button invoke the same onClick.
 */
package com.galrotro.notification.view.cta

import android.graphics.Rect
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.drawableImageBitmap
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

object EnableNotificationsCtaComposables {

    @Composable
    fun InlineCard(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        // Empty PaddingValues lets the row's background reach the card edges.
        DesignSystemCard(
            modifier = modifier,
            values = PaddingValues(),
            onClick = onClick,
            elevation = DesignSystemCardElevation.Small,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DesignSystemTheme.colors.backgroundTertiary, RectangleShape),
                verticalAlignment = Alignment.Top,
            ) {
                val initiallyShown = remember { false }
                // With initiallyShown false, the image starts tilted at 90 degrees and wasShown
                // starts false.
                val rotationTarget = remember { mutableFloatStateOf(if (initiallyShown) 0f else 90f) }
                val view = LocalView.current
                // The visible display frame is read once and kept across recompositions; it bounds
                // the visibility check on the message text.
                val windowFrame = remember { Rect().apply { view.getWindowVisibleDisplayFrame(this) } }
                val wasShown = remember { mutableStateOf(initiallyShown) }

                // The effect restarts whenever wasShown changes: false sets 90 at once, while true
                // waits 500 ms and then sets 0, so the image turns upright half a second after the
                // text is seen.
                LaunchedEffect(wasShown.value) {
                    rotationTarget.floatValue = if (!wasShown.value) {
                        90f
                    } else {
                        delay(500.milliseconds)
                        0f
                    }
                }

                // A no-bounce, low-stiffness spring eases the angle from 90 to 0 without
                // overshoot.
                val rotation = animateFloatAsState(
                    targetValue = rotationTarget.floatValue,
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessLow,
                    ),
                )

                // Weight 0.6 against the column's weight 1 caps the image at 0.6/1.6, or 37.5%, of
                // the row's width; fill false lets it be narrower.
                Image(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .weight(weight = 0.6f, fill = false)
                        .drawWithCache {
                            onDrawWithContent {
                                // Reading rotation.value here, in the draw phase, means each
                                // animation frame only redraws rather than recomposes; the default
                                // pivot is the image's centre.
                                rotate(rotation.value) {
                                    this@onDrawWithContent.drawContent()
                                }
                            }
                        },
                    bitmap = drawableImageBitmap(R.drawable.enable_notifications_cta),
                    contentDescription = null,
                )
                // The column takes the remaining row width and stays vertically centred beside the
                // bottom-aligned image.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            top = DesignSystemTheme.dimensions.contentVerticalMargin,
                            end = 20.dp,
                            bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                        )
                        .weight(1f, true),
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        // Marks the card as shown once the text lies fully inside the visible window frame.
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            if (!wasShown.value && coordinates.isAttached) {
                                // The top-left corner is mapped to window pixels, and the edges
                                // are rounded to build an integer Rect, e.g. position (12.4,
                                // 800.6) and size 300x40 give Rect(12, 801, 312, 841).
                                val position = coordinates.localToWindow(Offset.Zero)
                                val size = coordinates.size.toSize()
                                val rect = Rect(
                                    position.x.roundToInt(),
                                    position.y.roundToInt(),
                                    (position.x + size.width).roundToInt(),
                                    (position.y + size.height).roundToInt(),
                                )
                                // contains is true only if the text's rect lies entirely within
                                // the frame; after wasShown becomes true, the guard above skips
                                // all further checks.
                                if (windowFrame.contains(rect)) {
                                    wasShown.value = true
                                }
                            }
                        },
                        text = stringResource(R.string.enable_notifications_cta_content),
                        style = DesignSystemTypography.Style.Text3Strong,
                    )
                    // The button shows the caller's text and shares the card's onClick, so tapping
                    // either one has the same effect.
                    DesignSystemTextButton(
                        text = text,
                        style = DesignSystemButtonStyle.Secondary,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
