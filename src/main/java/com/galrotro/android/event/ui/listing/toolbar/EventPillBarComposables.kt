/*
 * Renders a horizontally scrolling row of rounded pills from EventPillBarProps. Each pill is
 * either a loaded chip with an optional icon, label and inner text badge, or an invisible
 * placeholder shown while loading. EventPillBar passes each pill model to Pill, which picks colors
 * from the selection state. Pill then delegates to PillContainer for the shape, shadow, border and
 * click handling, and to PillContentLoaded or PillContentLoading for the inner layout. Elevation
 * and border alpha arrive as lambdas so they are read during layer and draw work rather than
 * during composition. The showInnerPillText flag flows down unchanged and matters only for Price
 * pills.
 */
package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

@Composable
fun EventPillBar(
    props: EventPillBarProps,
    pillElevation: () -> Float,
    pillStrokeAlpha: () -> Float,
    showInnerPillText: Boolean,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier
            .testTag("test_tag_pill_bar"),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Any props that are not Loaded give an empty list, so the row shows no pills at all.
        // Loading placeholders appear only as PillProps.Loading entries inside a Loaded bar.
        items((props as? EventPillBarProps.Loaded)?.pillViewModels.orEmpty()) { pill ->
            Pill(
                props = pill,
                pillElevation = pillElevation,
                pillStrokeAlpha = pillStrokeAlpha,
                showInnerPillText = showInnerPillText,
            )
        }
    }
}

@Composable
private fun Pill(
    props: PillProps,
    pillElevation: () -> Float,
    pillStrokeAlpha: () -> Float,
    showInnerPillText: Boolean,
    modifier: Modifier = Modifier,
) {
    // A Loading pill never counts as selected, so it always gets the primary background and the
    // caller's stroke alpha.
    val isSelected = props is PillProps.Loaded && props.isSelected

    PillContainer(
        modifier = modifier,
        backgroundColor = when {
            isSelected -> DesignSystemTheme.colors.backgroundPrimaryAlt
            else -> DesignSystemTheme.colors.backgroundPrimary
        },
        pillElevation = pillElevation,
        pillStrokeAlpha = when {
            // Selected pills hide the border by passing a lambda that returns zero. Remembering it
            // keeps the same lambda instance across recompositions, so PillContainer receives an
            // unchanged parameter.
            isSelected -> remember { { 0f } }
            else -> pillStrokeAlpha
        },
        onClick = when (props) {
            is PillProps.Loaded -> props.onClick
            // A null handler makes PillContainer skip the clickable modifier, so a loading
            // placeholder cannot be tapped.
            PillProps.Loading -> null
        },
    ) {
        // Animates the pill's size when its content changes, for example when the inner badge
        // appears or disappears or the pill switches from Loading to Loaded.
        Box(modifier = Modifier.animateContentSize()) {
            when (props) {
                is PillProps.Loaded -> {
                    PillContentLoaded(
                        loaded = props,
                        color = if (isSelected) DesignSystemTypography.Color.PrimaryAlt else DesignSystemTypography.Color.Primary,
                        isSelected = isSelected,
                        showInnerPillText = showInnerPillText,
                    )
                }

                PillProps.Loading -> {
                    PillContentLoading()
                }
            }
        }
    }
}

@Composable
fun PillContainer(
    modifier: Modifier,
    backgroundColor: Color,
    pillElevation: () -> Float,
    pillStrokeAlpha: () -> Float,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    // The same shape is used for the shadow, the background and the clip, so all three follow one
    // outline.
    val shape = RoundedCornerShape(100)
    val borderColor = DesignSystemTheme.colors.borderPrimary

    Box(
        modifier = modifier
            .graphicsLayer {
                // Reading the lambda inside graphicsLayer means a changing elevation only updates
                // the layer and does not recompose the pill.
                shadowElevation = pillElevation()
                this.shape = shape
                // Clipping the layer to the shape is switched on only while there is a shadow.
                clip = pillElevation() > 0f
            }
            .background(color = backgroundColor, shape = shape)
            .drawWithCache {
                // A stroke is centered on its path, so a 1px inset with a 2px width keeps the
                // border inside the bounds. For a pill 100px wide, the rect spans x = 1 to 99 and
                // the stroke covers 0 to 100.
                val inset = 1f
                val strokeWidth = 2f
                val cornerBase = 16f
                onDrawWithContent {
                    drawContent()
                    // The alpha is read at draw time, so a change only redraws the border. It does
                    // not rebuild the cache or recompose.
                    val alpha = pillStrokeAlpha()
                    drawRoundRect(
                        color = borderColor.copy(alpha = alpha),
                        topLeft = Offset(inset, inset),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        cornerRadius = CornerRadius(cornerBase - inset),
                        style = Stroke(width = strokeWidth),
                    )
                }
            }
            .clip(shape),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.ifNotNull(onClick) {
                clickable(onClick = it)
            },
            contentAlignment = Alignment.TopStart,
            content = content,
        )
    }
}

@Composable
private fun PillContentLoaded(
    loaded: PillProps.Loaded,
    color: DesignSystemTypography.Color,
    isSelected: Boolean,
    showInnerPillText: Boolean,
) {
    // Only the start padding is set here. The trailing gap comes either from the Spacer at the end
    // or from the inner badge's own padding.
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copied to a local so the null check smart-casts it for the when below.
        val icon = loaded.icon
        if (icon != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 8.dp),
            ) {
                // The icon takes the label as its content description only when the label text is
                // hidden. Screen readers then still get a name without hearing the text twice.
                val contentDescription = if (!loaded.showLabel) {
                    loaded.label
                } else {
                    null
                }

                when (icon) {
                    is PillIcon.DrawableIcon -> {
                        // Every DrawableIcon draws the same filters drawable, so only the icon's
                        // type matters here.
                        Image(
                            painter = painterResource(R.drawable.ic_event_ui_filters),
                            contentDescription = contentDescription,
                            modifier = Modifier.size(18.dp),
                        )
                    }

                    is PillIcon.UriIcon -> {
                        SgImage(
                            url = icon.uri.toString(),
                            contentDescription = contentDescription,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                }

                if (!loaded.showLabel) {
                    // we hide this because if we don't show the label, we want the pill size to match the other
                    // pill sizes that do show the label
                    DesignSystemText(
                        text = "",
                        style = DesignSystemTypography.Style.Text4,
                        modifier = Modifier.alpha(alpha = 0f),
                    )
                }
            }
        }

        if (loaded.showLabel) {
            DesignSystemText(
                text = loaded.label,
                style = DesignSystemTypography.Style.Text4,
                color = color,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 8.dp),
            )
        }

        val innerPillText = loaded.innerPillText
        if (innerPillText != null) {
            val innerPillBackgroundColor = when {
                isSelected -> DesignSystemTheme.colors.palette.whiteAlpha16
                else -> DesignSystemTheme.colors.backgroundTertiary
            }
            val whiteAlpha80 = DesignSystemTheme.colors.palette.whiteAlpha80
            val innerPillTextColor: DesignSystemTypography.AbstractColor = when {
                // The custom color object is remembered per whiteAlpha80 value, so the same
                // instance is reused until the palette color changes.
                isSelected -> remember(whiteAlpha80) {
                    object : DesignSystemTypography.CustomColor {
                        @Composable
                        override fun composeColor(): Color {
                            return whiteAlpha80
                        }
                    }
                }

                else -> DesignSystemTypography.Color.Secondary
            }

            // Other pills always show their inner text, while Price pills show it only when
            // showInnerPillText is true.
            val innerPillTextVisibility = when (loaded) {
                is PillProps.Loaded.Other -> true
                is PillProps.Loaded.Price -> showInnerPillText
            }

            AnimatedVisibility(
                visible = innerPillTextVisibility
            ) {
                Box(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            color = innerPillBackgroundColor,
                            shape = DesignSystemTheme.shapes.buttonPill,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    DesignSystemText(
                        text = innerPillText,
                        style = DesignSystemTypography.Style.Text4,
                        color = innerPillTextColor,
                        modifier = Modifier
                            .padding(
                                horizontal = 8.dp,
                                vertical = 4.dp,
                            ),
                    )
                }
            }
        }

        // This condition mirrors the visibility rule above. An Other pill with text gets no
        // spacer. A Price pill with text gets a spacer while the flag is false, because its badge
        // is hidden. Any pill without inner text gets a spacer.
        if (loaded.innerPillText == null || (loaded is PillProps.Loaded.Price && !showInnerPillText)) {
            // Don't add this padding if we DO have an inner pill text AND we're showing it.
            // The inner text pill has its own padding.
            Spacer(modifier = Modifier.width(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall))
        }
    }
}

@Composable
private fun PillContentLoading(modifier: Modifier = Modifier) {
    // Fully transparent text sized from the loading string gives the placeholder a width and shows
    // nothing. It uses the same style and vertical padding as a shown label, so its height matches
    // label pills.
    DesignSystemText(
        text = stringResource(id = R.string.pill_loading),
        style = DesignSystemTypography.Style.Text4,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .alpha(0f),
    )
}
