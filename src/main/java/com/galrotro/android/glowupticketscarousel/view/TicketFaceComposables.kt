/*
 * Builds the face of one ticket card in a carousel as Compose UI. TicketFace clips a transparent
 * Surface to TicketShape and hands off to ticketFaceContent, which stacks a tinted background
 * image, a header with the owner pill and seat-attribute icons, a row of seat locations, and a
 * footer with an optional sponsor image and a notes button. A single tint color is parsed from the
 * ticket's face metadata or taken from the theme, then passed down so that text, icons, borders
 * and translucent fills all match. The seat row's layout mode depends on the measured width and
 * the number of locations, and seatLocations supplies those locations from metadata or from up to
 * four label/value fields.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.facepile.FacepileWithOverflow
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.collections.immutable.ImmutableList

/**
 * Readers with no provider above them get true; a CompositionLocalProvider can override the value
 * for one subtree.
 */
val LocalTicketFaceBarcodeVisible =
    compositionLocalOf<Boolean> { true }

/**
 * The header is a box holding the owner pill at bottom center and the attribute facepile at center
 * end. Below it come an optional title and an optional seat row, and everything is drawn in
 * tintColor.
 */
@Composable
fun TicketFaceHeader(
    modifier: Modifier,
    title: String?,
    seatLocations: List<TicketFaceFieldMeta.SeatLocation>?,
    ownerName: String?,
    seatAttributes: ImmutableList<TicketFaceFieldMeta.SeatAttribute>,
    onSeatAttributesClick: () -> Unit,
    tintColor: Color
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // With a facepile present, the box takes its height from the taller child and the pill
            // sits at its bottom edge. Without one, the pill gets a small top padding instead.
            TicketOwnerLabel(
                ownerName = ownerName,
                color = tintColor,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .then(
                        if (seatAttributes.isEmpty()) {
                            Modifier.padding(top = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
                        } else {
                            Modifier
                        }
                    )
            )

            if (seatAttributes.isNotEmpty()) {
                TicketSeatAttributes(
                    seatAttributes = seatAttributes,
                    onSeatAttributesClick = onSeatAttributesClick,
                    tintColor = tintColor,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }

        DesignSystemSpacer(Spacing.Vertical.Standard)

        if (title != null) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Heading4,
                color = remember(tintColor) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color = tintColor
                    }
                },
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // A null list and an empty list both skip the row and its 8dp spacer. ticketFaceContent
        // passes null here and draws seat info through TicketFaceSeatInfo instead.
        if (seatLocations != null && seatLocations.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))

            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val seatInfoLayoutMax = maxWidth
                // The mode is recomputed when the available width or the location count changes.
                val seatInfoLayoutMode = remember(seatInfoLayoutMax, seatLocations.size) {
                    // Widths up to 360dp always use Even. For example, 400dp with 3 locations
                    // gives Even because 3 is not in {2, 5, 6}, while 500dp with 3 locations gives
                    // Extended.
                    when {
                        seatInfoLayoutMax <= 360.dp -> SeatInfoLayoutMode.Even
                        seatInfoLayoutMax <= 440.dp -> when (seatLocations.size) {
                            2, 5, 6 -> SeatInfoLayoutMode.Extended
                            else -> SeatInfoLayoutMode.Even
                        }

                        else -> when (seatLocations.size) {
                            2, 3, 6 -> SeatInfoLayoutMode.Extended
                            else -> SeatInfoLayoutMode.Even
                        }
                    }
                }

                SeatInfoRow(seatLocations, seatInfoLayoutMode, tintColor)
            }
        }
    }
}

/**
 * A pill with 24dp corners, filled and outlined by headerViewsBackground in the given color,
 * showing the owner's name centered.
 */
@Composable
fun TicketOwnerLabel(modifier: Modifier, ownerName: String?, color: Color) {

    val shape = RoundedCornerShape(24.dp)

    Box(
        modifier = modifier.then(
            Modifier
                .headerViewsBackground(
                    shape = shape,
                    color = color,
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
                ),
        ),
        contentAlignment = Alignment.Center
    ) {
        DesignSystemText(
            text = ownerName ?: stringResource(R.string.ticket_owner_label_pending),
            style = DesignSystemTypography.Style.Eyebrow2,
            color = remember(color) {
                object : DesignSystemTypography.CustomColor {
                    @Composable
                        override fun composeColor(): Color = color
                }
            },
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the seat attributes as 28dp circular tinted icons, plus an overflow badge. The icons and
 * the badge all call onSeatAttributesClick.
 */
@Composable
fun TicketSeatAttributes(
    modifier: Modifier,
    seatAttributes: ImmutableList<TicketFaceFieldMeta.SeatAttribute>,
    onSeatAttributesClick: () -> Unit,
    tintColor: Color,
) {
    val size = 28.dp

    val interactionSource = remember { MutableInteractionSource() }

    // This one chain is applied to every icon box and to the overflow text, so each gets the same
    // size, tinted circle and click handler.
    val clickableModifier = Modifier
        .size(size)
        .headerViewsBackground(shape = CircleShape, color = tintColor)
        .clickable(
            interactionSource = null,
            indication = ripple(bounded = true),
            onClick = onSeatAttributesClick
        )

    // Whatever count the facepile hands to the overflow slot is shown as "+count"; a count of 3
    // renders as "+3".
    FacepileWithOverflow(
        list = seatAttributes,
        size = size,
        modifier = modifier,
        overflow = { count, overflowModifier ->
            DesignSystemText(
                text = "+$count",
                style = DesignSystemTypography.Style.Eyebrow,
                color = remember(tintColor) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color = tintColor
                    }
                },
                modifier = overflowModifier.then(clickableModifier),
            )
        },
        itemContent = { item ->
            Box(modifier = clickableModifier, contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(
                        when (item.type) {
                            TicketFaceFieldMeta.SeatAttributeType.ObstructedView -> R.drawable.ic_obstructed_view_small
                            TicketFaceFieldMeta.SeatAttributeType.WheelchairAccessible -> R.drawable.ic_wheelchair_accessible
                            // Unknown attributes must be filtered out before they reach this list.
                            TicketFaceFieldMeta.SeatAttributeType.Unknown ->
                                error("Unknown seat attribute type should be filtered out in presentation layer")
                        }
                    ),
                    contentDescription = item.label,
                    modifier = Modifier.size(14.dp),
                    tint = tintColor,
                )
            }
        }
    )
}

/**
 * A column with an uppercased label above a bold value of at most two lines, ellipsized after
 * that. Either text may be null and is then omitted. With fillMaxWidth set, both texts span the
 * column so textAlign takes effect. Otherwise they wrap their content and horizontalAlignment
 * positions them.
 */
@Composable
fun SeatLocationColumn(
    location: TicketFaceFieldMeta.SeatLocation,
    textColor: Color,
    horizontalAlignment: Alignment.Horizontal,
    textAlign: TextAlign,
    fillMaxWidth: Boolean,
    modifier: Modifier,
) {
    val finalModifier = if (fillMaxWidth) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
    ) {
        location.label?.let { label ->
            DesignSystemText(
                text = label.uppercase(),
                style = DesignSystemTypography.Style.Eyebrow,
                color = remember(textColor) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color = textColor
                    }
                },
                textAlign = textAlign,
                modifier = finalModifier,
            )
        }

        // The gap appears only between two texts, so a column holding just a label or just a value
        // has no trailing space.
        if (location.label != null && location.value != null) {
            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped))
        }

        location.value?.let { value ->
            DesignSystemText(
                text = value,
                style = DesignSystemTypography.Style.Text1Strong,
                color = remember(textColor) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color = textColor
                    }
                },
                textAlign = textAlign,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = finalModifier,
            )
        }
    }
}

/**
 * Lays the locations out left to right. In Even mode every column has weight 1, so each gets an
 * equal share and is centered. In Extended mode only the first column is weighted and
 * start-aligned; the others take their natural width and align to the end, so the first column
 * absorbs the leftover width.
 */
@Composable
internal fun SeatInfoRow(
    seatLocations: List<TicketFaceFieldMeta.SeatLocation>,
    seatInfoLayoutMode: SeatInfoLayoutMode,
    color: Color,
) {
    val alignment = Alignment.Top

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = alignment,
    ) {
        // Spacers go only before items after the first, so n locations get n - 1 gaps.
        seatLocations.forEachIndexed { index, item ->
            if (index > 0) {
                DesignSystemSpacer(Spacing.Horizontal)
            }

            when (seatInfoLayoutMode) {
                SeatInfoLayoutMode.Even -> SeatLocationColumn(
                    location = item,
                    textColor = color,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    textAlign = TextAlign.Center,
                    fillMaxWidth = true,
                    modifier = Modifier.weight(1f, fill = true),
                )

                SeatInfoLayoutMode.Extended -> {
                    if (index == 0) {
                        SeatLocationColumn(
                            location = item,
                            textColor = color,
                            horizontalAlignment = Alignment.Start,
                            textAlign = TextAlign.Start,
                            fillMaxWidth = true,
                            modifier = Modifier.weight(1f, fill = true),
                        )
                    } else {
                        SeatLocationColumn(
                            location = item,
                            textColor = color,
                            horizontalAlignment = Alignment.End,
                            textAlign = TextAlign.End,
                            fillMaxWidth = false,
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Applies the same width and count thresholds as TicketFaceHeader. Because the 20dp padding sits
 * on the BoxWithConstraints itself, maxWidth is measured after it. A 400dp-wide face yields 360dp
 * and therefore Even mode for any count.
 */
@Composable
fun TicketFaceSeatInfo(
    modifier: Modifier,
    seatLocations: List<TicketFaceFieldMeta.SeatLocation>,
    color: Color,
) {
    // An empty list draws nothing at all, so there is no padding, no spacing and no click target.
    if (seatLocations.isNotEmpty()) {
        BoxWithConstraints(
            modifier = modifier
                .fillMaxWidth()
                .then(Modifier.padding(horizontal = 20.dp))
        ) {
            val seatInfoLayoutMax = maxWidth
            val seatInfoLayoutMode = remember(seatInfoLayoutMax, seatLocations.size) {
                when {
                    seatInfoLayoutMax <= 360.dp -> SeatInfoLayoutMode.Even
                    seatInfoLayoutMax <= 440.dp -> when (seatLocations.size) {
                        2, 5, 6 -> SeatInfoLayoutMode.Extended
                        else -> SeatInfoLayoutMode.Even
                    }

                    else -> when (seatLocations.size) {
                        2, 3, 6 -> SeatInfoLayoutMode.Extended
                        else -> SeatInfoLayoutMode.Even
                    }
                }
            }

            SeatInfoRow(seatLocations, seatInfoLayoutMode, color)
        }
    }
}

/**
 * Shows the carousel's ticket card at its own measured size; wrapContentSize centers it inside
 * larger incoming constraints.
 */
@Composable
fun TicketFaceBarcode(
    ticketCardProps: TicketsCarouselTicketCardComposables.TicketCardProps,
    modifier: Modifier,
) {
    TicketsCarouselTicketCardComposables.TicketCard(
        ticketCardProps,
        modifier = modifier.wrapContentSize(),
    )
}

/**
 * A full-width box with the sponsor image at bottom center, shown only when the URL is non-null
 * and non-empty. The notes button always sits at bottom end.
 */
@Composable
fun TicketFaceFooter(
    modifier: Modifier,
    footerImageUrl: String?,
    group: EventTicketGroup,
    ticket: EventTicket,
    onNotesClick: (ticket: EventTicket) -> Unit,
    tintColor: Color,
) {
    Box(
        modifier = modifier.then(
            Modifier.fillMaxWidth(),
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (footerImageUrl != null && footerImageUrl.isNotEmpty()) {
            // The scrim is used only when the ticket has a background image, giving the sponsor
            // logo a 50%-black backdrop. With a plain color background the scrim is null and is
            // not drawn.
            val scrimColor = if (ticket.ticketFaceFieldMeta?.backgroundImageUrl != null) {
                DesignSystemTheme.colors.palette.black.copy(alpha = 0.5f)
            } else {
                null
            }

            SponsorOverlay(
                imageUrl = footerImageUrl,
                scrimColor = scrimColor,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }

        AdditionalNotesButton(
            onClick = remember(ticket, group, onNotesClick) { ticket.notesClickListener(group, onNotesClick) },
            color = tintColor,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
}

/**
 * Shows an optional blurred scrim with an 88dp-wide sponsor image on top of it, scaled to fit.
 */
@Composable
fun SponsorOverlay(
    modifier: Modifier,
    imageUrl: String,
    scrimColor: Color?,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        if (scrimColor != null) {
            // The scrim fills the box and is shifted down 50dp. RoundedCornerShape(100) gives
            // fully rounded corners. The 100dp blur with Unbounded edges lets the shadow spread
            // past the box bounds, and it also blurs the background drawn after it in this chain.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = 50.dp)
                    .blur(
                        radiusX = 100.dp,
                        radiusY = 100.dp,
                        edgeTreatment = BlurredEdgeTreatment.Unbounded,
                    )
                    .background(scrimColor, RoundedCornerShape(100))
            )
        }

        SgImage(
            url = imageUrl,
            modifier = Modifier.width(88.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Full-width centered text, ellipsized once it exceeds maxLines.
 */
@Composable
fun SubtitleText(
    modifier: Modifier,
    subtitle: String,
    style: TextStyle,
    maxLines: Int,
) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = subtitle,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        style = style,
        maxLines = maxLines,
    )
}

/**
 * Entry point for one ticket face. It derives the tint, clips everything to TicketShape and hands
 * the rest to ticketFaceContent.
 */
@Composable
fun TicketFace(
    modifier: Modifier,
    metadata: TicketWithMetadata,
    onClick: () -> Unit,
    onSeatAttributesClick: (ticket: EventTicket) -> Unit,
    onNotesClick: (ticket: EventTicket) -> Unit,
    onMapClick: (ticket: EventTicket) -> Unit,
    onFooterClick: () -> Unit,
) {
    val ticket = metadata.ticket
    val ticketFaceFieldMeta = ticket.ticketFaceFieldMeta
    // A textColor that is null or does not parse falls back to the theme's textPrimaryAlt.
    val tintColor = ticketFaceFieldMeta?.textColor?.toColorIntOrNull()?.let(::Color)
        ?: DesignSystemTheme.colors.textPrimaryAlt

    val shape = TicketShape
    // The layer does the clipping, so the Surface can stay rectangular and transparent. Offscreen
    // compositing keeps the blend-mode drawing in children inside this layer rather than mixing
    // with what lies behind the card.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer(
                shape = shape,
                clip = true,
                compositingStrategy = CompositingStrategy.Offscreen,
            ),
        shape = RectangleShape,
        color = Color.Transparent,
    ) {
        ticketFaceContent(
            ticketFaceFieldMeta,
            ticket,
            metadata,
            onSeatAttributesClick,
            onNotesClick,
            onMapClick,
            onFooterClick,
            tintColor,
            onClick,
        )
    }
}

/**
 * Face body: the background, the header with owner and seat attributes, the seat locations and
 * the footer. Tapping the face calls [onClick]; the seat locations call [onMapClick].
 */
@Composable
private fun ticketFaceContent(
    ticketFaceFieldMeta: TicketFaceFieldMeta?,
    ticket: EventTicket,
    metadata: TicketWithMetadata,
    onSeatAttributesClick: (ticket: EventTicket) -> Unit,
    onNotesClick: (ticket: EventTicket) -> Unit,
    onMapClick: (ticket: EventTicket) -> Unit,
    onFooterClick: () -> Unit,
    tintColor: Color,
    onClick: () -> Unit,
) {
    // Taps on nested clickables (attributes, seat info, footer, notes) are handled in their own
    // bounds. Taps elsewhere on the face call onClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize lets the background follow the column's size without taking part in
        // measuring it.
        TicketFaceBackground(
            modifier = Modifier.matchParentSize(),
            backgroundImageUrl = ticketFaceFieldMeta?.backgroundImageUrl,
            textColor = ticketFaceFieldMeta?.textColor,
            backgroundColor = ticketFaceFieldMeta?.backgroundImageColor,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // seatLocations is null here, so the header skips its own row. The row is drawn next
            // by TicketFaceSeatInfo with its own map click target.
            TicketFaceHeader(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = ticketFaceFieldMeta?.title,
                seatLocations = null,
                ownerName = metadata.ownerName,
                seatAttributes = metadata.seatAttributes,
                onSeatAttributesClick = remember(ticket, onSeatAttributesClick) { { onSeatAttributesClick(ticket) } },
                tintColor = tintColor,
            )

            DesignSystemSpacer(Spacing.Vertical.Standard)

            // The location list is rebuilt from the ticket on every recomposition of this block.
            TicketFaceSeatInfo(
                modifier = Modifier.clickable { onMapClick(ticket) },
                seatLocations = seatLocations(ticket),
                color = tintColor,
            )

            DesignSystemSpacer(Spacing.Vertical.Standard)

            TicketFaceFooter(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .clickable(onClick = onFooterClick),
                footerImageUrl = ticketFaceFieldMeta?.sponsorshipImageUrl,
                group = metadata.ticketGroup,
                ticket = ticket,
                onNotesClick = onNotesClick,
                tintColor = tintColor,
            )
        }
    }
}

/**
 * Click listener for the notes button of [group]'s ticket face; it passes this ticket on.
 */
private fun EventTicket.notesClickListener(
    group: EventTicketGroup,
    onNotesClick: (ticket: EventTicket) -> Unit,
): () -> Unit = { onNotesClick(this) }

/**
 * A 24dp circular info icon in color, with a contrasting backdrop. For example, a tint with
 * luminance 0.2 gets the light backdrop.
 */
@Composable
fun AdditionalNotesButton(modifier: Modifier, color: Color, onClick: () -> Unit) {
    // Remembered so the ripple's interaction state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Light backdrop behind a dark icon, dark backdrop behind a light one
    val backdropColor = Color(if (color.luminance() < 0.5f) 0xFFE7E7E7 else 0xFF181818)

    // The modifier order matters here: clip first, then an offscreen layer, then the custom draw.
    // This keeps the backdrop blend inside the circle and inside the button's own buffer.
    Box(
        modifier = modifier
            .padding(end = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
            .size(24.dp)
            .clip(CircleShape)
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent {
                drawContent()
                // DstOver paints the backdrop beneath the pixels the icon already drew, filling
                // the circle behind the icon without covering it.
                drawRect(color = backdropColor, blendMode = BlendMode.DstOver)
            }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {

        Icon(
            painter = painterResource(id = R.drawable.sg_info_icon),
            contentDescription = null,
            tint = color,
        )
    }
}

/**
 * Fills with a color and then draws the background image over it, faded into that color toward the
 * bottom.
 */
@Composable
fun TicketFaceBackground(
    modifier: Modifier,
    backgroundImageUrl: String?,
    textColor: String?,
    backgroundColor: String?,
) {
    // A parsable textColor wins over backgroundColor. A non-null textColor that fails to parse
    // falls straight to the theme's backgroundPrimaryAlt, and backgroundColor is never tried in
    // that case.
    val color = (textColor ?: backgroundColor)
        ?.toColorIntOrNull()
        ?.let(::Color)
        ?: DesignSystemTheme.colors.backgroundPrimaryAlt

    // The filter depends only on textColor being non-null, even when the color came from the theme
    // fallback.
    val colorFilter = if (textColor != null) {
        // BlendMode.Color keeps the image's luminance but takes hue and saturation from color, so
        // the photo is recolored in the tint.
        ColorFilter.tint(color, BlendMode.Color)
    } else {
        null
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = color, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The offscreen layer keeps the DstAtop pass below acting on the image's pixels only, not
        // on the filled box behind it.
        SgImage(
            url = backgroundImageUrl,
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent(
                    remember<ContentDrawScope.() -> Unit>(color) {
                        {
                            // The draw lambda is remembered per color. size is read at draw time,
                            // so a resize does not need a new lambda.
                            drawContent()
                            // The gradient runs from transparent at the top to solid color at half
                            // the smaller dimension, and the clamp paints solid color below that
                            // point. On a 360×600 px area, the image fades out over the top 180
                            // px.
                            drawRect(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        color,
                                    ),
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, size.minDimension / 2f),
                                ),
                            )

                            // With DstAtop, the pixels already drawn inside this rect are kept in
                            // proportion to the gradient's alpha, and pixels outside the rect are
                            // untouched. The rect starts at a quarter of the smaller dimension and
                            // is half of it tall.
                            drawRect(
                                topLeft = Offset(0f, size.minDimension / 4f),
                                size = androidx.compose.ui.geometry.Size(
                                    size.minDimension,
                                    size.minDimension / 2f,
                                ),
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color.Transparent,
                                        color,
                                    ),
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, size.minDimension / 2f),
                                ),
                                blendMode = BlendMode.DstAtop,
                            )
                        }
                    }
                ),
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter,
        )
    }
}

/**
 * Clips to the shape, then draws a 0.5dp border at 12% alpha and a fill at 8% alpha. The fill can
 * be a plain rectangle because the clip already shapes it. CircleShape is accepted because it is a
 * RoundedCornerShape.
 */
fun Modifier.headerViewsBackground(shape: RoundedCornerShape, color: Color): Modifier =
    clip(shape)
        .border(0.5.dp, color.copy(alpha = 0.12f), shape)
        .background(color.copy(alpha = 0.08f), RectangleShape)

/**
 * Returns the metadata's seat locations unchanged whenever that list is non-null, even if it is
 * empty. Otherwise it builds locations from the numbered face fields.
 */
fun seatLocations(ticket: EventTicket): List<TicketFaceFieldMeta.SeatLocation> {
    val meta = ticket.ticketFaceFieldMeta

    meta?.seatLocation?.let { return it }

    // A ticket with neither metadata locations nor face fields has no seat locations.
    val fields = ticket.ticketFaceFields ?: return emptyList()

    // Each numbered pair becomes a location only if its label is present, and its value may be
    // null. With labels 1 and 3 set and label 2 missing, the result has two entries, in the order
    // 1, 3.
    return listOf(
        fields.ticketFaceLabel1?.let { label ->
            TicketFaceFieldMeta.SeatLocation(
                type = null,
                label = label,
                value = fields.ticketFaceValue1,
            )
        },
        fields.ticketFaceLabel2?.let { label ->
            TicketFaceFieldMeta.SeatLocation(
                type = null,
                label = label,
                value = fields.ticketFaceValue2,
            )
        },
        fields.ticketFaceLabel3?.let { label ->
            TicketFaceFieldMeta.SeatLocation(
                type = null,
                label = label,
                value = fields.ticketFaceValue3,
            )
        },
        fields.ticketFaceLabel4?.let { label ->
            TicketFaceFieldMeta.SeatLocation(
                type = null,
                label = label,
                value = fields.ticketFaceValue4,
            )
        },
    ).filterNotNull()
}
