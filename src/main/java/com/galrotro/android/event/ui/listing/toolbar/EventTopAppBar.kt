/*
 * Draws the event listing's top app bar: a full-width background rectangle, an optional
 * seller-mode banner and a title row with a scrolling title and an edit button. The caller drives
 * the look through two lambdas. backgroundAlpha fades the background, and it fades and slides the
 * title row. collapseFraction fades the row out further. The heights of the banner and the row are
 * captured through onSizeChanged into local state. A LaunchedEffect then turns them into
 * TopAppBarState.collapsedHeight, so that value is only correct after the first layout pass.
 */
package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.layout
import androidx.compose.ui.graphics.graphicsLayer
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButton
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import kotlin.math.roundToInt

/**
 * Alpha and offset come from lambdas that are invoked inside drawBehind, layout and graphicsLayer
 * blocks. Those reads happen in the draw or layout phase rather than during composition.
 */
@Composable
fun EventTopAppBar(
    state: TopAppBarState,
    title: String,
    subtitle: String,
    collapseFraction: () -> Float,
    backgroundAlpha: () -> Float,
    onTitleClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSellerMode: Boolean = false,
) {
    val backgroundPrimary = DesignSystemTheme.colors.backgroundPrimary
    val surface = MaterialTheme.colors.surface
    // Used only as a fixed term in the collapsedHeight sum. No shadow or tonal elevation is
    // applied with it.
    val elevation: Dp = 8.dp
    // Heights are stored in pixels and stay 0 until the first onSizeChanged callback, so an early
    // collapsedHeight counts only the elevation and the status bar.
    var innerContentSize by remember { mutableIntStateOf(0) }
    var sellerBannerSize by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Added to collapsedHeight because the Column's statusBarsPadding takes up this much space
    // above the banner and the row.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Collapsed height covers the seller banner, the inner content, the spacing and the status bar
    LaunchedEffect(innerContentSize, sellerBannerSize, elevation, density, statusBarHeight) {
        // Converts the pixel heights to Dp before summing. For example, at density 2 a 60px banner
        // (30dp) plus a 96px row (48dp), 8dp and a 24dp status bar gives 110dp. The keys re-run
        // this sum whenever any input changes.
        state.collapsedHeight =
            density.run { sellerBannerSize.toDp() } + density.run { innerContentSize.toDp() } + elevation + statusBarHeight
    }

    Surface(
        modifier = Modifier
            .testTag("test_tag_event_top_app_bar")
            .fillMaxWidth()
            // handles the "container gradient"
            .drawBehind {
                // The rectangle covers the whole Surface, including the area behind the status
                // bar. Its alpha is read at draw time, so a changing backgroundAlpha only triggers
                // a redraw.
                drawRect(color = backgroundPrimary.copy(alpha = backgroundAlpha.invoke()))
            }
            .then(modifier),
        color = Color.Transparent,
    ) {
        // statusBarsPadding keeps the banner and the title row below the status bar, while the
        // outer background still paints under it.
        Column(
            modifier = Modifier.statusBarsPadding(),
            horizontalAlignment = Alignment.Start,
        ) {
            // When false, no banner is composed and nothing new is written to sellerBannerSize.
            if (isSellerMode) {
                // Seller mode indicator banner
                SellerModeBanner(
                    modifier = Modifier.onSizeChanged { size ->
                        sellerBannerSize = size.height
                    },
                )
            }
            // Maximum downward shift of the title row when backgroundAlpha is 0.
            val titleOffset: Dp = 20.dp
            Surface(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The offset shrinks as the background appears. For example, at density 2
                    // (20dp = 40px), alpha 0 gives 40px, alpha 0.5 gives 20px and alpha 1 gives 0.
                    // The reported size stays the placeable's own size, so the parent layout and
                    // the measured innerContentSize are not affected by the slide.
                    val offset = ((1f - backgroundAlpha()) * titleOffset.toPx()).roundToInt()
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, offset)
                    }
                }
                    .graphicsLayer {
                        // Combines both inputs. With backgroundAlpha 1 and collapseFraction 0.25
                        // the row is drawn at 0.75, and at collapseFraction 1 it is fully
                        // transparent.
                        alpha = backgroundAlpha() * (1f - collapseFraction())
                    }
                    .drawBehind {
                        // The surface colour is painted inside the graphicsLayer, so it fades
                        // together with the row instead of staying opaque.
                        drawRect(color = surface)
                    },
                color = Color.Transparent,
                contentColor = contentColorFor(surface),
            ) {
                // This Row's height is what collapsedHeight counts as inner content.
                Row(
                    modifier = Modifier.onSizeChanged { size ->
                        innerContentSize = size.height
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title whatever width the edit button leaves, so a long
                    // title scrolls within that space rather than pushing the button out. The
                    // entire title area is the click target.
                    HorizontalScrollingTitle(
                        title = title,
                        subtitle = subtitle,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = onTitleClick),
                    )
                    // Edit Button
                    EditButton(
                        onActionClick = onActionClick,
                    )
                }
            }
        }
    }
}

/**
 * Lets a title and subtitle wider than the available space scroll horizontally, with gradient
 * edges that appear only on the side where more text is hidden. A caller can pass its own
 * ScrollState to observe or drive the scroll.
 */
@Composable
fun HorizontalScrollingTitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
) {
    // Container for the horizontal scrolling title
    Box(
        modifier = modifier,
    ) {
        // horizontalScroll lets the Row grow wider than the Box, and CenterStart keeps it
        // vertically centred.
        Row(
            modifier = Modifier
                .horizontalScroll(state)
                .align(
                    alignment = Alignment.CenterStart,
                ),
        ) {
            // Event title and subtitle
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Event title
                DesignSystemText(
                    modifier = Modifier.testTag("test_tag_event_top_app_bar_title"),
                    text = title,
                    style = DesignSystemTypography.Style.Text4Strong,
                )
                // Event Subtitle
                DesignSystemText(
                    modifier = Modifier.testTag("test_tag_event_top_app_bar_subtitle"),
                    text = subtitle,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary,
                    overflow = TextOverflow.Visible,
                    maxLines = 1,
                )
            }
        }
        // canScrollBackward is false at scroll position 0, so the left edge starts transparent and
        // animates to opaque once the text has moved.
        val frontAlpha by animateFloatAsState(
            targetValue = if (state.canScrollBackward) 1f else 0f,
            label = "frontScrollOverlayGradientAlpha",
        )
        // This mirrors the left edge. When the content fits, or is scrolled to its end,
        // canScrollForward is false and the right fade animates to 0.
        val backAlpha by animateFloatAsState(
            targetValue = if (state.canScrollForward) 1f else 0f,
            label = "backScrollOverlayGradientAlpha",
        )
        // Fading edges indicating scrollable content
        // Left fade edge
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxHeight(1f)
                .width(32.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            DesignSystemTheme.colors.backgroundPrimary.copy(alpha = frontAlpha),
                            DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0f),
                        ),
                    ),
                ),
        )

        // Right fade edge
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight(1f)
                .width(32.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0f),
                            DesignSystemTheme.colors.backgroundPrimary.copy(alpha = backAlpha),
                        ),
                    ),
                ),
        )
    }
}

/**
 * The pencil button at the end of the title row; a tap hands on to onActionClick.
 */
@Composable
private fun EditButton(
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The horizontal padding is applied after the test tag on the caller's modifier, spacing the
    // button from the title and the bar's end.
    DesignSystemIconButton(
        modifier = modifier
            .testTag("test_tag_event_top_app_bar_edit")
            .padding(horizontal = 8.dp),
        size = DesignSystemButtonSize.Small,
        style = DesignSystemIconButtonStyle.Outline,
        icon = painterResource(id = R.drawable.sg_ic_mode_edit_control_normal_24dp),
        onClick = onActionClick,
        contentDescription = stringResource(id = R.string.event_top_app_bar_edit),
    )
}

/**
 * A full-width, centred notice text with top padding. The caller's modifier is applied to the
 * outer Box, so its size callbacks see the full height including that padding.
 */
@Composable
fun SellerModeBanner(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(1f),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        // The 8dp top padding is part of the measured banner height that feeds collapsedHeight.
        DesignSystemText(
            text = stringResource(id = R.string.event_seller_mode_banner),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
