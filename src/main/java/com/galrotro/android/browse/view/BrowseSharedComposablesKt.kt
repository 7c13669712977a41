/*
 * Shared Compose building blocks for the browse screens: card backgrounds, badges, empty and
 * failure placeholders, a tracking heart toggle, a card scrim, and display labels for date filters
 * and city locations. CardBackground reads its sizing values from a CardImageRequest, picks a
 * layout by the ImageSource subtype, resolves a sized URL and hands it to BackgroundImage, which
 * draws through SgImage over a theme-coloured placeholder. The illustrations wrap their icon in
 * PlaceholderBadge and reach BrowsePlaceholder through its illustration slot.
 * BrowseNoEventsPlaceholder fills BrowsePlaceholder from string resources, and toDisplayString
 * turns a null from toDisplayStringOrNull into the near-you string.
 */
package com.galrotro.android.browse.view

import android.text.format.DateUtils
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.LocationOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import com.galrotro.android.R
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseBadge
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.asset.ComponentAssets
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.icon.DesignSystemIcon
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.MatchupImageVariation
import com.galrotro.domain.common.model.browse.ImageSource

/**
 * Returns a wrapper that drops any click arriving 500 ms or less after the last accepted one.
 * Clicks at 1000, 1300 and 1501 ms of uptime: the first runs, the second is dropped (300 ms gap),
 * the third runs (501 ms gap). The uptime clock is used, so changes to the wall clock do not
 * affect the gap.
 */
@Composable
internal fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    // Kept in remembered state outside the returned lambda, so the last accepted time survives
    // recomposition and any new onClick.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Keyed on onClick, so a new callback gets a new wrapper, but the timer it reads is shared
    // with the previous one.
    return remember(onClick) {
        {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                onClick()
            }
        }
    }
}

/**
 * Draws a remote image cropped to fill the modifier's bounds, with a flat backgroundSecondary fill
 * while it loads.
 */
@Composable
internal fun BackgroundImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier,
) {
    val fallbackTint = DesignSystemTheme.colors.backgroundSecondary
    // Rebuilt only when the theme colour changes, so recompositions reuse one painter.
    val placeholder = remember(fallbackTint) { ColorPainter(fallbackTint) }
    SgImage(
        url = url,
        description = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Renders a card background for each ImageSource kind: a sized photo, a matchup image, a colour
 * fill with an optional logo, or a plain fill for unknown sources.
 */
@Composable
internal fun CardBackground(
    source: ImageSource,
    contentDescription: String?,
    request: CardImageRequest,
    modifier: Modifier,
) {
    val targetWidth = request.logoSize
    val imageRatio = request.photoAspectRatio
    val imageOverdraw = request.imageOverdraw
    val logoBottomPadding = request.logoBottomPadding
    val matchupVariation = request.matchupVariation
    val cardSizeDp = request.backgroundSize
    val density = LocalDensity.current
    when (source) {
        is ImageSource.Image -> {
            // With a ratio, the request width comes from the height and the card's own width is
            // ignored: height 200dp and ratio 1.5 request 300×200dp.
            val sizeDp = if (imageRatio != null) {
                DpSize(cardSizeDp.height * imageRatio.toFloat(), cardSizeDp.height)
            } else {
                cardSizeDp
            }
            val resolved = source.sizedUrl(sizeDp, density)
            // Overdraw is applied only when the source lists at least one supported resizing and
            // the overdraw is non-zero; otherwise the caller's modifier is used unchanged.
            val overdrawModifier = if (source.supportedResizing.isNotEmpty() && imageOverdraw != 0.dp) {
                // Measure the image larger than its slot by the overdraw on every side, keeping the slot's size.
                modifier.layout { measurable, constraints ->
                    val overdrawPx = imageOverdraw.roundToPx()
                    // Positive offsets widen the constraints: an 8dp overdraw at density 2 is
                    // 16px, so the child may be up to 32px wider and taller than the slot.
                    val placeable = measurable.measure(
                        constraints.offset(horizontal = overdrawPx * 2, vertical = overdrawPx * 2),
                    )
                    // Reports the child size minus the added margin, clamped to the original
                    // constraints, so the parent still sees the slot's size.
                    layout(
                        constraints.constrainWidth(placeable.width - overdrawPx * 2),
                        constraints.constrainHeight(placeable.height - overdrawPx * 2),
                    ) {
                        // Shifting by minus the overdraw centres the larger image: a 332px image
                        // in a 300px slot overhangs 16px on each side.
                        placeable.place(-overdrawPx, -overdrawPx)
                    }
                }
            } else {
                modifier
            }
            BackgroundImage(
                url = resolved,
                contentDescription = contentDescription,
                modifier = overdrawModifier,
            )
        }
        is ImageSource.Matchup -> {
            // Applied to both card dimensions for the small variation only.
            val smallMatchupScale = 1.6129032f
            // Only the small variation is oversized beyond the card frame.
            // Other variations use the requested card bounds.
            val matchupScale = if (matchupVariation == MatchupImageVariation.SMALL) {
                smallMatchupScale
            } else {
                1f
            }
            // A 100×80dp card with the small variation gives a frame of about 161.3×129dp; other
            // variations keep 100×80dp.
            val frameSizeDp = DpSize(
                width = cardSizeDp.width * matchupScale,
                height = cardSizeDp.height * matchupScale,
            )
            // The small variation asks for a square on the frame's shorter side, about 129×129dp
            // in the case above.
            val imageSizeDp = if (matchupVariation == MatchupImageVariation.SMALL) {
                val squareSize = minOf(frameSizeDp.width, frameSizeDp.height)
                DpSize(width = squareSize, height = squareSize)
            } else {
                frameSizeDp
            }
            // The small variation reads its own URL field from the source; every other variation
            // reads the main URL.
            val matchupUrl = if (matchupVariation == MatchupImageVariation.SMALL) {
                source.smallUrl
            } else {
                source.url
            }
            // The chosen URL goes through the variation's retarget and is then sized to
            // imageSizeDp at the current density.
            val resolved = matchupVariation.retarget(matchupUrl).sizedTo(imageSizeDp, density)
            // Scale 1 means a variation other than small; it gets the same overdraw layout as the
            // photo path, but without the supported-resizing check.
            if (matchupScale == 1f) {
                BackgroundImage(
                    url = resolved,
                    contentDescription = contentDescription,
                    modifier = if (imageOverdraw != 0.dp) {
                        // Measure the image larger than its slot by the overdraw on every side, keeping the slot's size.
                        modifier.layout { measurable, constraints ->
                            val overdrawPx = imageOverdraw.roundToPx()
                            val placeable = measurable.measure(
                                constraints.offset(horizontal = overdrawPx * 2, vertical = overdrawPx * 2),
                            )
                            layout(
                                constraints.constrainWidth(placeable.width - overdrawPx * 2),
                                constraints.constrainHeight(placeable.height - overdrawPx * 2),
                            ) {
                                placeable.place(-overdrawPx, -overdrawPx)
                            }
                        }
                    } else {
                        modifier
                    },
                )
            } else {
                // requiredSize keeps the oversized frame measured at full size even when the
                // incoming constraints are smaller; the box clips it to the card bounds.
                Box(
                    modifier = modifier.clipToBounds(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Measured at the full frame size rather than at imageSizeDp, so the square
                    // small image is cropped into the centred frame and then clipped by the box.
                    BackgroundImage(
                        url = resolved,
                        contentDescription = contentDescription,
                        modifier = Modifier.requiredSize(frameSizeDp.width, frameSizeDp.height),
                    )
                }
            }
        }
        is ImageSource.Color -> {
            // Falls back to backgroundSecondary when the hex string can't be parsed.
            val fallbackColor = DesignSystemTheme.colors.backgroundSecondary
            // Any colour string that does not parse falls back to the theme colour instead of
            // failing.
            val parsedColor = source.value.toArgbColorOrNull() ?: fallbackColor
            Box(
                modifier = modifier.background(parsedColor, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Only drawn when the source has a foreground image; it is requested as a
                // targetWidth square and lifted by the logo padding.
                source.foregroundImage?.let { logo ->
                    val resolvedLogo = logo.sizedUrl(DpSize(targetWidth, targetWidth), density)
                    SgImage(
                        url = resolvedLogo,
                        description = null,
                        modifier = Modifier
                            .padding(bottom = logoBottomPadding)
                            .size(targetWidth),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
        // No image or content is drawn; the slot is filled with the theme's secondary background.
        ImageSource.Unknown -> Box(
            modifier = modifier.background(DesignSystemTheme.colors.backgroundSecondary, RectangleShape),
        )
    }
}

/**
 * Pill-shaped badge whose colours come from API colour strings, with local fallbacks.
 */
@Composable
internal fun CardBadge(
    badge: BrowseBadge,
    fallbackBackground: Color,
    modifier: Modifier = Modifier,
) {
    // Parsing reruns only when either colour string changes.
    val colors = remember(badge.backgroundColor, badge.foregroundColor) {
        val bg = badge.backgroundColor?.toArgbColorOrNull()
        val fg = badge.foregroundColor?.toArgbColorOrNull()
        // Both colours must parse. If either is missing or invalid, neither is used, so the badge
        // never mixes an API colour with a fallback colour.
        if (bg != null && fg != null) BrowseBadgeColors(background = bg, foreground = apiColors(fg)) else null
    }
    Box(
        modifier = modifier
            .background(
                color = colors?.background ?: fallbackBackground,
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Without API colours the text uses the PrimaryAlt colour over fallbackBackground.
        DesignSystemText(
            text = badge.text,
            style = DesignSystemTypography.Style.Eyebrow,
            color = colors?.foreground ?: DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}

/**
 * Fixed 120dp rounded square in the brand tint, with the given content centred in it.
 */
@Composable
internal fun PlaceholderBadge(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .size(120.dp)
            .background(
                color = DesignSystemTheme.colors.palette.brandPrimaryLight08,
                shape = RoundedCornerShape(20.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
internal fun BrowseNoEventsIllustration() {
    // A 70dp empty-event icon inside the shared badge.
    PlaceholderBadge {
        DesignSystemIcon(
            name = ComponentAssets.IconEventEmpty(),
            contentDescription = null,
            modifier = Modifier.size(70.dp),
        )
    }
}

@Composable
internal fun BrowseLoadFailureIllustration() {
    // Same badge, but the icon carries a fixed tint rather than a theme colour.
    PlaceholderBadge {
        Icon(
            imageVector = Icons.TwoTone.LocationOff,
            contentDescription = null,
            tint = Color(0xFF5433FF),
            modifier = Modifier.size(70.dp),
        )
    }
}

/**
 * Placeholder layout with an optional illustration, an optional title, a body message and an
 * optional action button.
 */
@Composable
internal fun BrowsePlaceholder(
    title: String?,
    message: String,
    actionLabel: String,
    onAction: (() -> Unit)?,
    actionEnabled: Boolean,
    illustration: (@Composable () -> Unit)?,
    modifier: Modifier,
) {
    // Stacks the illustration, the text block and the button with the theme's standard vertical
    // spacing, all centred.
    Column(
        modifier = modifier.paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null illustration adds nothing, so the text block comes first.
        illustration?.invoke()
        // The inner padding and tighter 8dp spacing keep the title and message together as one
        // block.
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without a title, the message stands alone in the block.
            if (title != null) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Heading3,
                    textAlign = TextAlign.Center,
                )
            }
            DesignSystemText(
                text = message,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )
        }
        // With a null onAction no button is drawn, and actionLabel and actionEnabled are not used.
        if (onAction != null) {
            // actionEnabled reaches the button only through the remembered control configuration.
            DesignSystemTextButton(
                text = actionLabel,
                onClick = onAction,
                style = DesignSystemButtonStyle.Primary,
                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(actionEnabled),
            )
        }
    }
}

/**
 * Empty-events placeholder with a location-aware message and a change-location action.
 */
@Composable
internal fun BrowseNoEventsPlaceholder(
    location: String?,
    onChangeLocation: () -> Unit,
    modifier: Modifier,
) {
    val title = stringResource(R.string.browse_list_empty_title)
    // A null location selects a message with no location argument rather than one formatted with a
    // placeholder.
    val message = if (location != null) {
        stringResource(R.string.browse_list_empty_message, location)
    } else {
        stringResource(R.string.browse_list_empty_message_no_location)
    }
    // onChangeLocation is never null, so this placeholder always shows an enabled change-location
    // button.
    BrowsePlaceholder(
        title = title,
        message = message,
        actionLabel = stringResource(R.string.browse_list_empty_change_location),
        actionEnabled = true,
        illustration = { BrowseNoEventsIllustration() },
        onAction = onChangeLocation,
        modifier = modifier,
    )
}

/**
 * Circular 48dp touch target that crossfades between the filled and outline heart icons.
 */
@Composable
internal fun TrackingHeartButton(
    modifier: Modifier = Modifier,
    isTracking: Boolean,
    onClick: () -> Unit,
) {
    // Clipping comes before clickable, so the press ripple stays inside the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .size(48.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Animates only when isTracking flips; the callback does not change the state itself.
        Crossfade(
            targetState = isTracking,
            label = "heart_tracking",
        ) { tracking ->
            DesignSystemIcon(
                name = if (tracking) {
                    ComponentAssets.IconHeartActive()
                } else {
                    ComponentAssets.IconHeart()
                },
                contentDescription = null,
            )
        }
    }
}

/** Vertical scrim from transparent to dark black drawn behind the modified content. */
@Composable
internal fun Modifier.browseCardScrimGradient(): Modifier {
    // Runs from a fully transparent black at the top to an 80% black at the bottom.
    val top = DesignSystemTheme.colors.palette.blackAlpha00
    val bottom = DesignSystemTheme.colors.palette.blackAlpha80
    return background(
        Brush.verticalGradient(listOf(top, bottom)),
    )
}

/**
 * Formats a custom range as an abbreviated date range whose bounds are read in UTC, not in the
 * device time zone.
 */
@Composable
internal fun DateFilter.CustomRange.toDisplayLabel(): String {
    val context = LocalContext.current

    // Recomputed only when the context or either bound changes.
    return remember(context, startMillis, endMillis) {
        // The end bound is extended to cover the whole last day of the range.
        DateUtils.formatDateRange(
            context,
            startMillis,
            endMillis + 24 * 60 * 60 * 1000L - 1,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_UTC or DateUtils.FORMAT_ABBREV_ALL,
        )
    }
}

@Composable
internal fun DateFilter.toDisplayLabel(): String {
    // A when expression without else must be exhaustive, so adding a DateFilter case breaks
    // compilation here until it gets a label.
    return when (this) {
        DateFilter.None -> stringResource(R.string.browse_filter_any_date)
        DateFilter.Today -> stringResource(R.string.browse_filter_today)
        DateFilter.Tomorrow -> stringResource(R.string.browse_filter_tomorrow)
        DateFilter.Weekend -> stringResource(R.string.browse_filter_this_weekend)
        is DateFilter.CustomRange -> toDisplayLabel()
    }
}

/**
 * Shows the near-you string whenever the location and the fallback give nothing usable.
 */
@Composable
internal fun BrowseCityLocation.toDisplayString(fallback: String?): String =
    toDisplayStringOrNull(fallback) ?: stringResource(R.string.browse_location_near_you)

/**
 * A null receiver or a blank city counts as no location, and the fallback is used instead.
 */
@Composable
internal fun BrowseCityLocation?.toDisplayStringOrNull(fallback: String?): String? {
    val location = this?.takeIf { it.city.isNotBlank() }

    return when {
        // With a state, the result is the city and state resource; without one, the city alone.
        location != null -> location.state
            ?.let {
                stringResource(
                    R.string.browse_location_city_state,
                    location.city,
                    it,
                )
            }
            ?: location.city
        // A null or empty fallback yields null: a blank city with an empty fallback gives null
        // here and the near-you string in toDisplayString.
        fallback.isNullOrEmpty() -> null
        else -> fallback
    }
}

/**
 * A badge text colour sent by the API, as a design-system custom colour.
 */
private fun apiColors(color: Color): DesignSystemTypography.CustomColor =
    object : DesignSystemTypography.CustomColor {
        // Returns the fixed API colour whatever the current theme is.
        @Composable
        override fun composeColor(): Color = color
    }
