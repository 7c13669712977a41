/*
 * Draws a ticket card at a 4:3 aspect ratio. MyTicketsBuzzfeedCard builds the clipped, coloured
 * and optionally clickable container, then draws a cropped background image, HeroRow at the top
 * and Labels at the bottom of one Box, in that order. Labels places a start-aligned title and an
 * optional end-aligned subtitle, and both go through LabeledValue. LabeledValue shows its label
 * and value only when they are non-null and non-empty.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

/**
 * Composable implementations for BuzzFeed card variant.
 */
internal object MyTicketsBuzzfeedCardComposables {

    /**
     * Puts a logo at the start and hero text at the end of a row with a fixed 56dp height, inset
     * 24dp from the top of the card.
     */
    @Composable
    fun HeroRow(data: MyTicketsBuzzfeedCardProps, modifier: Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 20.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56dp slot stays in place even when logoUrl is null, so the hero text keeps the
            // same position with or without a logo.
            Box(
                modifier = Modifier.size(56.dp),
                contentAlignment = Alignment.TopStart
            ) {
                data.logoUrl?.let {
                    // With ContentScale.Inside, a large logo is scaled down to fit the 56dp box
                    // and a small logo keeps its own size.
                    SgImage(
                        url = it,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Inside
                    )
                }
            }

            Spacer(modifier = Modifier.width(20.dp))

            // The text fills the width left after the logo slot and the spacer, and TextAlign.End
            // pushes it to the far edge; null or empty text draws nothing.
            data.heroText?.takeIf { it.isNotEmpty() }?.let {
                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    text = it,
                    style = DesignSystemTypography.Style.Heading3,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.End,
                )
            }
        }
    }

    /**
     * Stacks an Eyebrow label over a value, with a 4dp gap that applies only when the value is
     * drawn; either part is skipped when it is null or empty.
     */
    @Composable
    fun LabeledValue(
        data: MyTicketsBuzzfeedCardProps.LabeledValue,
        horizontal: Alignment.Horizontal,
        textAlign: TextAlign,
        multiline: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontal
        ) {
            // Label
            data.label?.takeIf { it.isNotEmpty() }?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Eyebrow,
                    color = remember(data) {
                        // The colour wrapper is remembered with data as its key, so a new object
                        // is created only when data changes; composeColor returns labelColor from
                        // that data.
                        object : DesignSystemTypography.CustomColor {
                            @Composable override fun composeColor() = data.labelColor
                        }
                    },
                    textAlign = textAlign,
                )
            }

            // Value
            data.value?.takeIf { it.isNotEmpty() }?.let {
                // With multiline true, the value reserves at least two lines and may grow without
                // limit, so a one-word subtitle still takes two lines of height; with multiline
                // false it is held to exactly one line.
                DesignSystemText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = it,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = remember(data) {
                        object : DesignSystemTypography.CustomColor {
                            @Composable override fun composeColor() = data.valueColor
                        }
                    },
                    maxLines = if (multiline) Int.MAX_VALUE else 1,
                    minLines = if (multiline) 2 else 1,
                    textAlign = textAlign,
                )
            }
        }
    }

    /**
     * Draws the bottom strip, whose underlayColor is painted at 92% opacity, or no fill at all
     * when that colour is null.
     */
    @Composable
    fun Labels(data: MyTicketsBuzzfeedCardProps, modifier: Modifier) {
        // The title has weight(1f) and the subtitle has none, so the Row measures the subtitle at
        // its natural width first and gives the title whatever width is left.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(data.underlayColor?.copy(alpha = 0.92f) ?: Color.Transparent)
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Title column (start)
            LabeledValue(
                modifier = Modifier.weight(1f),
                data = data.title,
                horizontal = Alignment.Start,
                textAlign = TextAlign.Start,
                multiline = false,
            )

            // Subtitle column (end) - conditionally rendered
            data.subtitle?.let { subtitle ->
                LabeledValue(
                    data = subtitle,
                    horizontal = Alignment.End,
                    textAlign = TextAlign.End,
                    multiline = true,
                )
            }
        }
    }

    /**
     * When onClick is null the card has no clickable modifier and no ripple; otherwise the
     * callback is wrapped by rememberDebouncedClick before use. A missing backgroundColor falls
     * back to white. On a 360dp-wide screen the aspect ratio makes the card 270dp tall.
     */
    @Composable
    fun MyTicketsBuzzfeedCard(
        props: MyTicketsBuzzfeedCardProps,
        onClick: (() -> Unit)?,
        modifier: Modifier,
    ) {
        // Build clickable modifier
        val clickable = onClick?.let { rememberDebouncedClick(it) }

        // Build final modifier with clickable and semantics
        val finalModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .clip(DesignSystemTheme.shapes.card)
            .background(props.backgroundColor ?: Color.White)
            .let { mod ->
                clickable?.let {
                    // A remembered interaction source keeps the same instance across
                    // recompositions, and the bounded ripple stays inside the card's bounds.
                    mod.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true),
                        onClick = it,
                    )
                } ?: mod
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics removes the semantics of every child, so accessibility
                // services read only a11yLabel and not the inner texts.
                contentDescription = props.a11yLabel
            }

        // Main container with background image and content
        Box(
            modifier = finalModifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Background image
            props.backgroundImageUrl?.let {
                // The image is the first child of the Box, so the hero row and labels draw over
                // it; Crop fills the whole card and trims any overflow.
                SgImage(
                    url = it,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // Hero row (top)
            HeroRow(
                props,
                modifier = Modifier.align(Alignment.TopStart)
            )

            // Labels (bottom)
            Labels(
                props,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
