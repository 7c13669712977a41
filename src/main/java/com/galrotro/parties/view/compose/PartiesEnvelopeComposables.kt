/*
 * Draws a square envelope illustration with a ticket that drops into it once a ticket image loads,
 * plus a ticket shape and an inner-shadow modifier for that ticket. The envelope measures its
 * background image and sizes a centred ticket slot from that measurement. It then shows a generic
 * ticket drawable or a remotely loaded image according to the Async state. The ticket composable
 * waits 100 ms before turning visible so its slide-in actually plays. TicketShape scales a fixed
 * path on a 122 by 122 grid to any size, and innerShadowModifier erases offset, blurred copies of
 * that outline to leave a light rim and a dark rim.
 */
package com.galrotro.parties.view.compose

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.graphics.PathParser
import com.galrotro.android.R
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.image.compose.SgImageAttributes
import com.galrotro.presentation.Async
import java.util.regex.Pattern
import kotlinx.coroutines.delay

internal object PartiesEnvelopeComposables {
    /**
     * Stacks three layers in a Box, each drawn over the one before: background image, ticket slot,
     * foreground image, so the ticket sits between the two envelope images.
     */
    @Composable
    internal fun PartiesEnvelope(
        async: Async<String?, *>,
        modifier: Modifier = Modifier,
    ) {
        val density = LocalDensity.current
        // Measured size of the background image in dp; stays null until the first layout pass
        // reports it.
        val width = remember { mutableStateOf<Dp?>(null) }
        val height = remember { mutableStateOf<Dp?>(null) }

        @Suppress("UnnecessaryQualifiedReference")
        androidx.compose.foundation.layout.Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            @Suppress("UnnecessaryQualifiedReference")
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.parties_envelope_background),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxSize()
                    .onGloballyPositioned {
                        // Converts the pixel size reported after layout into dp; writing these
                        // states recomposes the Box so the ticket slot below resizes.
                        width.value = with(density) {
                            it.size.width.toDp()
                        }
                        height.value = with(density) {
                            it.size.height.toDp()
                        }
                    },
            )

            // The slot is 55% of the measured width, with bottom padding of 20% of the height that
            // raises the ticket above the centre; for a 200 dp envelope that is 110 dp wide with
            // 40 dp padding, and before measurement both are 0 dp.
            @Suppress("UnnecessaryQualifiedReference")
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .width(width.value?.times(0.55f) ?: 0.dp)
                    .padding(bottom = height.value?.times(0.2f) ?: 0.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Uninitialized and Loading leave the slot empty; Failure and a Success without a
                // URL show the generic ticket drawable, and only a Success with a URL loads the
                // remote image.
                when (async) {
                    Async.Uninitialized -> {
                    }
                    Async.Loading -> {
                    }
                    is Async.Failure -> PartiesEnvelopeTickets(
                        SgImageAttributes(
                            painter = painterResource(R.drawable.parties_envelope_generic_ticket),
                            contentScale = ContentScale.FillBounds,
                            alpha = DefaultAlpha,
                        ),
                    )

                    is Async.Success -> {
                        val image = async.data
                        if (image == null) {
                            PartiesEnvelopeTickets(
                                SgImageAttributes(
                                    painter = painterResource(R.drawable.parties_envelope_generic_ticket),
                                    contentScale = ContentScale.FillBounds,
                                    alpha = DefaultAlpha,
                                ),
                            )
                        } else {
                            // SgImage gets the URL and passes its attributes to the same ticket
                            // composable, so remote and generic tickets share one entry animation.
                            SgImage(
                                url = image,
                            ) { attributes ->
                                PartiesEnvelopeTickets(attributes)
                            }
                        }
                    }
                }
            }

            @Suppress("UnnecessaryQualifiedReference")
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.parties_envelope_foreground),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxSize(),
            )

            @Suppress("UnnecessaryQualifiedReference")
            androidx.compose.animation.AnimatedVisibility(
                visible = async is Async.Success && async.data != null,
                enter = fadeIn(),
            ) {
            }
        }
    }

    /**
     * Shows the ticket after a short delay with a slide-down and fade, passing the
     * AnimatedVisibility scope and the attributes on to PartiesEnvelopeTicketImage.
     */
    @Composable
    fun PartiesEnvelopeTickets(
        attributes: SgImageAttributes,
    ) {
        // Delay the ticket drop for a tiny bit
        val showImage = remember { mutableStateOf(false) }
        // In inspection mode, such as previews, this is true so the ticket shows at once;
        // otherwise it is null and visibility falls through to showImage.
        val shouldDisableAnimations = if (LocalInspectionMode.current) {
            true
        } else {
            null
        }
        // Keyed on Unit, this runs once per entry into composition; flipping showImage after 100
        // ms moves AnimatedVisibility from hidden to visible, so the enter transition runs instead
        // of the ticket starting fully shown.
        LaunchedEffect(Unit) {
            delay(100)
            showImage.value = true
        }

        // The ticket starts two fifths of its height above its final place and slides down while
        // fading in; for a 100 px tall ticket the start offset is -40 px.
        @Suppress("UnnecessaryQualifiedReference")
        androidx.compose.animation.AnimatedVisibility(
            visible = shouldDisableAnimations ?: showImage.value,
            enter = slideInVertically(
                initialOffsetY = { -it * 2 / 5 },
            ) + fadeIn(),
        ) {
            PartiesEnvelopeTicketImage(this, attributes)
        }
    }

    /**
     * Returns the given modifier with two inner-shadow passes drawn along the ticket outline: a
     * white rim on the top and left inner edges and a black rim on the bottom and right.
     */
    fun innerShadowModifier(modifier: Modifier): Modifier {
        // TicketCut light inner shadow
        val ticketCutInnerShadowHighlight = Color.White.copy(alpha = 0.8f)
        // Built once per call and reused by every draw; createOutline still rescales and reparses
        // the path string on each draw.
        val ticketCutShape = TicketShape()

        // Content is drawn first so the rim lands on top of it.
        val highlightedModifier = modifier.drawWithContent {
            drawContent()

            val rect = Rect(Offset.Zero, size)
            val shadowRadius = 1.dp
            val shadowOffsetX = 1.dp
            val shadowOffsetY = 3.dp

            val outline = ticketCutShape.createOutline(size, layoutDirection, this)

            val paint = Paint().apply {
                color = ticketCutInnerShadowHighlight
            }

            drawIntoCanvas {
                // Drawing inside a separate layer keeps the erase step below from removing the
                // content already drawn; the outline is first filled with white at 0.8 alpha.
                it.saveLayer(rect, paint)
                it.drawOutline(
                    outline = outline,
                    paint = paint,
                )

                // From here the same paint erases: DST_OUT clears layer pixels wherever the next
                // shape is drawn, and the 1 dp blur softens that edge.
                paint.asFrameworkPaint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    maskFilter = BlurMaskFilter(
                        shadowRadius.toPx(),
                        BlurMaskFilter.Blur.NORMAL,
                    )
                }

                paint.color = Color.Black
                // Shifting the eraser 1 dp right and 3 dp down leaves a strip of white uncovered
                // along the top and left inner edges, which is the highlight.
                it.translate(shadowOffsetX.toPx(), shadowOffsetY.toPx())
                it.drawOutline(
                    outline = outline,
                    paint = paint,
                )

                // Composites the layer and also undoes the translate, so later drawing is not
                // shifted.
                it.restore()
            }
        }

        // TicketCut dark inner shadow
        val ticketCutInnerShadowBlack = Color.Black.copy(alpha = 0.6f)
        val ticketCutStrokeOutline = TicketShape()
        // Chained after the highlight, this lambda runs inside the highlight's drawContent, so the
        // dark rim is drawn first and the highlight is painted over it where they meet.
        val shadedModifier = highlightedModifier.drawWithContent {
            drawContent()

            val rect = Rect(Offset.Zero, size)
            val shadowRadius = 1.dp
            val shadowOffsetX = (-1).dp
            val shadowOffsetY = (-3).dp

            val outline = ticketCutStrokeOutline.createOutline(size, layoutDirection, this)

            val paint = Paint().apply {
                color = ticketCutInnerShadowBlack
            }

            drawIntoCanvas {
                it.saveLayer(rect, paint)
                it.drawOutline(
                    outline = outline,
                    paint = paint,
                )

                paint.asFrameworkPaint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    maskFilter = BlurMaskFilter(
                        shadowRadius.toPx(),
                        BlurMaskFilter.Blur.NORMAL,
                    )
                }

                paint.color = Color.Black
                // Moving the eraser 1 dp left and 3 dp up leaves the dark strip along the bottom
                // and right inner edges.
                it.translate(shadowOffsetX.toPx(), shadowOffsetY.toPx())
                it.drawOutline(
                    outline = outline,
                    paint = paint,
                )

                it.restore()
            }
        }
        return shadedModifier
    }

    /**
     * Ticket outline whose left and right edges curve inward around y 61 on the grid, rescaled
     * from a fixed path string to the requested size.
     */
    internal class TicketShape : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density,
        ): Outline {
            // The path is drawn on a 122x122 grid; x and y coordinates alternate in it
            val xScale = size.width / 122f
            val yScale = size.height / 122f
            val cutShape = "M5 9C3 13 3 17 3 26L2 51C2 52 3 53 4 54C6 55 8 58 8 61C8 65 6 68 4 69C3 70 2 71 1 96C1 105 1 110 2 113C4 116 6 119 9 120C12 122 16 122 25 122H90C99 122 103 122 106 120C109 119 112 116 114 113C116 110 116 105 116 96L117 69C114 69 111 66 111 61C111 57 114 53 117 53L118 26C119 17 119 13 117 9C116 6 113 4 110 2C107 1 103 1 94 1H29C20 1 16 1 12 2C9 4 6 6 5 9Z"
            // Matches unsigned integers and decimals such as 9 or 1.5; command letters and spaces
            // are not matched and pass through unchanged.
            val pattern = Pattern.compile("[0-9]+[.]?([0-9]+)?")
            val matcher = pattern.matcher(cutShape)
            val stringBuffer = StringBuffer()
            var idx = 0
            while (matcher.find()) {
                val group = matcher.group()
                val floatValue = group.toFloat()
                // A token right after "H" is a lone x and is scaled by xScale without counting.
                // Of the other tokens, index 0 is the first, so tokens at even positions are scaled
                // by xScale and odd ones by yScale. Example: for a 244x122 size, xScale is 2 and
                // "M5 9" becomes "M10.0 9.0".
                val isHorizontal = matcher.start() > 0 && cutShape[matcher.start() - 1] == 'H'
                // idx advances only outside the H branch, so an H value does not shift the x/y
                // pairing of later coordinates: after "H90", "C99 122" still scales 99 by xScale
                // and 122 by yScale.
                val newFloat = if (isHorizontal) {
                    floatValue * xScale
                } else if (idx++ % 2 == 0) {
                    floatValue * xScale
                } else {
                    floatValue * yScale
                }
                // The replacement is Float.toString output such as "10.0", which holds no dollar
                // sign or backslash, so appendReplacement inserts it literally along with the text
                // between matches.
                matcher.appendReplacement(stringBuffer, newFloat.toString())
            }
            matcher.appendTail(stringBuffer)
            val scaledCutShape = stringBuffer.toString()
            // The scaled path string, ending with the Z copied by appendTail, is parsed into an
            // Android Path and wrapped as a generic outline.
            return Outline.Generic(
                PathParser.createPathFromPathData(scaledCutShape).asComposePath(),
            )
        }
    }
}
