/*
 * Draws a dismissible tooltip: a rounded, elevated bubble holding styled text and a close button,
 * with a small downward arrow near its bottom-right corner. Callers use
 * PartiesTooltipBubbleAndContent, which right-aligns the bubble and wraps the private
 * PartiesToolTipContent in two draw modifiers. drawBehind paints a blurred arrow-shaped shadow
 * before the bubble is drawn, and drawWithContent paints the white arrow after it. The caller's
 * onClick goes straight to the close button. Two previews show short and wrapping text.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.collections.immutable.persistentMapOf

/**
 * Horizontal inner padding of the bubble; the bottom padding below reuses the same 12dp.
 */
private val HORIZONTAL_MARGIN_TOOLTIP = 12.dp
/**
 * Leaves 12dp under the bubble inside the Row, enough for the 8dp arrow drawn below the bubble's
 * bottom edge.
 */
private val TOOLTIP_BOTTOM_PADDING = HORIZONTAL_MARGIN_TOOLTIP
/**
 * Square size of the close button's touch area; the icon inside is further inset by padding.
 */
private val ICON_CLOSE_BACKGROUND = 24.dp

@Composable
private fun PartiesToolTipContent(
    modifier: Modifier = Modifier,
    annotatedString: DesignSystemAnnotatedText,
    onClick: () -> Unit,
) {
    // The Surface elevation shades only the rounded bubble shape, so the arrow below it gets its
    // own shadow in the drawBehind pass.
    Surface(
        modifier = modifier,
        shape = DesignSystemTheme.shapes.buttonSmall,
        color = DesignSystemTheme.colors.backgroundPrimary,
        elevation = DesignSystemTheme.dimensions.surfaceElevationSmall,
    ) {
        // Top alignment is the Row default, but both children override it with CenterVertically,
        // so one-line and multi-line text stay centred against the close button.
        Row(
            modifier = Modifier.padding(
                horizontal = HORIZONTAL_MARGIN_TOOLTIP,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            ),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
            verticalAlignment = Alignment.Top,
        ) {
            DesignSystemText(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = annotatedString,
            )
            // Tapping the cross invokes the caller's onClick; this composable keeps no visibility
            // state of its own.
            IconButton(
                modifier = Modifier
                    .size(ICON_CLOSE_BACKGROUND)
                    .align(Alignment.CenterVertically),
                onClick = onClick,
                content = {
                    Icon(
                        iconDefinition = IconDefinition.Cross,
                        contentDescription = "",
                        modifier = Modifier.padding(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                        tint = DesignSystemTheme.colors.textPrimary,
                    )
                },
            )
        }
    }
}

@Composable
public fun PartiesTooltipBubbleAndContent(
    modifier: Modifier = Modifier,
    annotatedString: DesignSystemAnnotatedText,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .graphicsLayer {
                    // Turns off clipping on this layer so the arrow and its shadow, which fall
                    // below the bubble, are not clipped at the layer bounds.
                    this.clip = false
                }
                .padding(bottom = TOOLTIP_BOTTOM_PADDING),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            PartiesToolTipContent(
                modifier = Modifier
                    // Arrow pointing down from the bubble, drawn over the content
                    .drawWithContent {
                        // The bubble is drawn first so the arrow paints over it.
                        drawContent()
                        // Arrow geometry: for a bubble 200px wide and 100px tall, the arrow's box
                        // starts at x=180, y=100 and is 16dp wide by 8dp tall, hanging just under
                        // the bubble.
                        val trianglePath = Path().apply {
                            val topRect = Rect(
                                offset = Offset(x = size.width * 0.9f, y = size.height),
                                size = Size(width = 16.dp.toPx(), height = 8.dp.toPx()),
                            )

                            // The path runs from top-left to top-right, then down to a point 2dp
                            // right of and 2dp above the bottom centre. A quadratic curve with its
                            // control point at the bottom centre bends round to the mirror point
                            // 2dp left, which rounds the tip. close() returns to the top-left.
                            moveTo(x = topRect.topLeft.x, topRect.topLeft.y)
                            lineTo(x = topRect.right, topRect.top)
                            lineTo(
                                x = topRect.bottomCenter.x + 2.dp.toPx(),
                                topRect.bottomCenter.y - 2.dp.toPx(),
                            )
                            quadraticBezierTo(
                                x1 = topRect.bottomCenter.x,
                                y1 = topRect.bottomCenter.y + 0,
                                x2 = topRect.bottomCenter.x - 2.dp.toPx(),
                                y2 = topRect.bottomCenter.y - 2.dp.toPx(),
                            )
                            close()
                        }
                        // Fills the arrow in plain white rather than the theme's
                        // backgroundPrimary.
                        drawOutline(
                            outline = Outline.Generic(trianglePath),
                            color = Color.White,
                        )
                    }
                    // Blurred shadow behind the arrow
                    .drawBehind {
                        // The shadow uses the same arrow shape, started from the top-right corner.
                        // Its box begins at 1.04 times the bubble height, so for a 100px-tall
                        // bubble it sits 4px lower than the arrow and shows beneath it.
                        val trianglePath = Path().apply {
                            val bottomRect = Rect(
                                offset = Offset(x = size.width * 0.9f, y = size.height * 1.04f),
                                size = Size(width = 16.dp.toPx(), height = 8.dp.toPx()),
                            )
                            moveTo(x = bottomRect.right, bottomRect.top)
                            lineTo(
                                x = bottomRect.bottomCenter.x + 2.dp.toPx(),
                                bottomRect.bottomCenter.y - 2.dp.toPx(),
                            )
                            quadraticBezierTo(
                                x1 = bottomRect.bottomCenter.x,
                                y1 = bottomRect.bottomCenter.y + 0,
                                x2 = bottomRect.bottomCenter.x - 2.dp.toPx(),
                                y2 = bottomRect.bottomCenter.y - 2.dp.toPx(),
                            )
                            lineTo(x = bottomRect.topLeft.x, bottomRect.topLeft.y)
                            close()
                        }
                        // Compose Paint has no blur setting, so the blur is set on the underlying
                        // android.graphics.Paint via asFrameworkPaint.
                        val paint = Paint()

                        paint.asFrameworkPaint().apply {
                            // A normal blur with a 2dp radius softens the shadow's edges.
                            maskFilter = BlurMaskFilter(2.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
                            // The shadow is the default shadow colour at 20% alpha.
                            color = DefaultShadowColor
                                .copy(alpha = 0.2f)
                                .toArgb()
                        }

                        // drawIntoCanvas exposes the canvas so the path can be drawn with this
                        // custom framework-backed paint.
                        drawIntoCanvas { canvas ->
                            canvas.drawPath(
                                path = trianglePath,
                                paint = paint,
                            )
                        }
                    },
                annotatedString = annotatedString,
                onClick = { onClick() },
            )
        }
    }
}

/**
 * Preview of a single-line tooltip whose close action calls the host's hideTooltip.
 */
@Composable
private fun PreviewShowInlineTooltip() {
    SgPreview {
        val host = rememberPermissionsTooltipHost()
        PartiesTooltipBubbleAndContent(
            annotatedString = DesignSystemAnnotatedText(DesignSystemTypography.Style.Text2, AnnotatedString("Always allow to see what's at the venue"), persistentMapOf()),
            onClick = { host.hideTooltip() },
        )
    }
}

/**
 * Preview with text long enough to wrap, to check that the close button stays vertically centred
 * beside several lines.
 */
@Composable
private fun PreviewShowInlineTooltipMultipleLines() {
    SgPreview {
        val host = rememberPermissionsTooltipHost()
        PartiesTooltipBubbleAndContent(
            annotatedString = DesignSystemAnnotatedText(DesignSystemTypography.Style.Text2, AnnotatedString("Always allow to see what's happening at the venue and if anyone from your team arrives early."), persistentMapOf()),
            onClick = { host.hideTooltip() },
        )
    }
}
