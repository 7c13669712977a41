/*
 * Draws a bottom sheet in Jetpack Compose that lets the user pick one of two pricing strategies
 * and then continue. PricingUpfrontContent lays out a header, two option cards and a continue
 * button. Each card stacks a radio circle with a title and description, and the smart pricing card
 * adds a gradient-tinted highlight line. The sheet holds no state of its own: the caller passes
 * the selected PricingStrategyType in and gets choices back through onStrategySelected and
 * onContinue, then recomposes with the new type.
 */
package com.galrotro.android.bulkticketsale.view.smartpricing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.domain.common.model.sales.PricingStrategyType

object PricingUpfrontComposables {
    /**
     * Builds a horizontal gradient from the palette's gatorade color to its purple color, each
     * with the given alpha applied. The brush is remembered with only the two palette colors as
     * keys, so recompositions reuse it while the theme colors stay the same.
     */
    @Composable
    fun rememberBrandGradientBrush(alpha: Float): Brush {
        val gatorade = DesignSystemTheme.colors.palette.gatorade
        val purple = DesignSystemTheme.colors.palette.purple
        return remember(gatorade, purple) {
            Brush.horizontalGradient(
                colors = listOf(
                    gatorade.copy(alpha = alpha),
                    purple.copy(alpha = alpha)
                )
            )
        }
    }

    /**
     * Shows one selectable option as a card with no inner padding. The padding comes from
     * PricingOptionContent, so an optional highlight can run the full card width underneath. The
     * selected semantics property lets accessibility services report which option is chosen.
     */
    @Composable
    fun PricingOptionCard(
        isSelected: Boolean,
        title: String,
        description: String,
        highlight: String? = null,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        DesignSystemCard(
            modifier = modifier
                .fillMaxWidth()
                .semantics { selected = isSelected },
            values = PaddingValues(0.dp),
            onClick = onClick,
            elevation = DesignSystemCardElevation.None,
            content = {
                Column {
                    // The title, description and radio control always render. A null highlight
                    // leaves out the highlight line entirely instead of drawing an empty one.
                    PricingOptionContent(
                        isSelected = isSelected,
                        title = title,
                        description = description
                    )
                    if (highlight != null) {
                        SmartPricingHighlightText(
                            text = highlight,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        )
    }

    /**
     * Lays out the radio control and a text column in a row with 16dp padding and a 12dp gap. The
     * text column takes weight 1f, so it fills the width left after the fixed 24dp control.
     */
    @Composable
    fun PricingOptionContent(
        isSelected: Boolean,
        title: String,
        description: String,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            PricingRadioControl(isSelected = isSelected)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.Primary
                )
                DesignSystemSpacer(Spacing.Vertical.Grouped)
                DesignSystemText(
                    text = description,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary
                )
            }
        }
    }

    /**
     * Draws a 24dp circle with a 2dp border. When selected, the fill and border share the active
     * control color and an 8dp dot in the primary background color sits at the center, so the
     * control reads as a filled ring. When not selected, it shows the primary background with the
     * primary border color.
     */
    @Composable
    fun PricingRadioControl(isSelected: Boolean) {
        val shape = CircleShape
        val background = if (isSelected) {
            DesignSystemTheme.colors.backgroundControlActive
        } else {
            DesignSystemTheme.colors.backgroundPrimary
        }
        val border = if (isSelected) {
            DesignSystemTheme.colors.backgroundControlActive
        } else {
            DesignSystemTheme.colors.borderPrimary
        }

        // The background is drawn as a rectangle, but the earlier clip to CircleShape trims it to
        // the circle. The border is drawn after the clip with the circle shape, so it follows the
        // same outline.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(shape)
                .background(background, RectangleShape)
                .border(width = 2.dp, color = border, shape = shape),
            contentAlignment = Alignment.Center
        ) {
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(shape)
                        .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                )
            }
        }
    }

    /**
     * Renders the whole selection sheet. Each card counts as selected only when type equals that
     * card's strategy, so a type matching neither constant leaves both cards unselected. The
     * continue button calls onContinue whatever the current selection is.
     */
    @Composable
    fun PricingUpfrontContent(
        type: PricingStrategyType,
        onStrategySelected: (PricingStrategyType) -> Unit,
        onContinue: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.bulk_pricing_upfront_title),
                modifier = Modifier.fillMaxWidth(),
                subtitle = stringResource(R.string.bulk_pricing_upfront_subtitle)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each card's click lambda is remembered with onStrategySelected as the key, so it
                // is rebuilt only when the caller passes a different callback. The smart pricing
                // card gets a 1dp border painted with the brand gradient at 0.2 alpha. The manual
                // card gets a solid primary border, and both borders use the card shape.
                PricingOptionCard(
                    isSelected = type == PricingStrategyType.SMART_PRICING,
                    title = stringResource(R.string.bulk_smart_pricing_title),
                    description = stringResource(R.string.bulk_pricing_upfront_smart_description),
                    highlight = stringResource(R.string.bulk_pricing_upfront_smart_highlight),
                    onClick = remember(onStrategySelected) { { onStrategySelected(PricingStrategyType.SMART_PRICING) } },
                    modifier = Modifier.border(1.dp, rememberBrandGradientBrush(alpha = 0.2f), DesignSystemTheme.shapes.card)
                )

                DesignSystemSpacer(Spacing.Vertical.Medium)

                // This card is the STATIC strategy. It passes no highlight, so it has no gradient
                // text line.
                PricingOptionCard(
                    isSelected = type == PricingStrategyType.STATIC,
                    title = stringResource(R.string.bulk_pricing_upfront_manual_title),
                    description = stringResource(R.string.bulk_pricing_upfront_manual_description),
                    onClick = remember(onStrategySelected) { { onStrategySelected(PricingStrategyType.STATIC) } },
                    modifier = Modifier.border(1.dp, DesignSystemTheme.colors.borderPrimary, DesignSystemTheme.shapes.card)
                )

                DesignSystemSpacer(Spacing.Vertical.Medium)

                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = DesignSystemButtonSize.Large,
                    style = DesignSystemButtonStyle.Primary,
                    shape = DesignSystemButtonShape.Pill,
                    text = stringResource(R.string.sg_continue),
                    onClick = onContinue
                )
            }

            // Adds bottom spacing below the padded column, outside its 24dp horizontal inset.
            DesignSystemSpacer(Spacing.Vertical.Medium)
        }
    }

    /**
     * Draws centered text whose glyphs are filled with a purple-to-gatorade gradient. The Tertiary
     * color it is given is covered by the gradient wherever glyph pixels exist.
     */
    @Composable
    fun SmartPricingHighlightText(
        text: String,
        modifier: Modifier = Modifier
    ) {
        val purple = DesignSystemTheme.colors.palette.purple
        val gatorade = DesignSystemTheme.colors.palette.gatorade
        // With start at Offset.Zero and end at Offset.Infinite, Compose stretches the gradient
        // from the top-left to the bottom-right of the drawn area, so it runs diagonally across
        // the text.
        val highlightBrush = remember(purple, gatorade) {
            Brush.linearGradient(
                colors = listOf(
                    purple,
                    gatorade
                ),
                start = Offset.Zero,
                end = Offset.Infinite
            )
        }

        // Gives 8dp of vertical space above and below the text and no horizontal inset.
        Box(
            modifier = modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            DesignSystemText(
                modifier = Modifier
                    .graphicsLayer(alpha = 0.99f) // Enable Off screen rendering
                    .drawWithCache {
                        // The order matters here. The text must be drawn first so the SrcAtop
                        // rectangle has glyph pixels to draw over. If the rectangle were drawn
                        // first, it would have no destination pixels and nothing would show.
                        onDrawWithContent {
                            drawContent()
                            // Fill the bounds of this text block with a gradient, clipping to the glyphs.
                            drawRect(
                                brush = highlightBrush,
                                blendMode = BlendMode.SrcAtop // Apply Gradient Only Over Text
                            )
                        }
                    },
                text = text,
                style = DesignSystemTypography.Style.Text5,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.Center
            )
        }
    }
}
