/*
 * Builds the parts of a collapsing venue header in Compose: a fading divider, a toolbar whose back
 * button changes look, a static map image made from the venue's coordinates, and a title row that
 * shrinks and slides. Every part except the map takes progress as a () -> Float, where 0 gives the
 * full expanded look and 1 the collapsed one. Progress is read only inside graphicsLayer or layout
 * blocks, so a new value redoes drawing or layout but not composition. Clicks go out through
 * callbacks, and the only state kept here is whether the overflow menu is open.
 */
package com.galrotro.android.venue.view.fragment

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.venue.Venue
import java.util.Locale
import kotlin.math.roundToInt

@Composable
fun CollapsibleDivider(progress: () -> Float) {
    // Progress is read inside the layer block, so it is only evaluated when drawing. The coerceIn
    // keeps alpha valid if progress goes below 0 or above 1.
    DesignSystemDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .graphicsLayer {
                // Divider alpha falls from 1 to 0 as progress goes from 0 to 1
                alpha = (1f - progress()).coerceIn(0f, 1f)
            },
    )
}

@Composable
fun CollapsingVenueToolbar(
    progress: () -> Float,
    isTracked: Boolean,
    onBackClick: () -> Unit,
    onHeartClick: () -> Unit,
) {
    // This is read during composition so that the graphicsLayer block below, which is not
    // composable, can use it as a plain captured value.
    val toolbarIconColor = DesignSystemTheme.colors.iconPrimary
    val toolbarHeight = 64.dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(toolbarHeight)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Back button with a background that fades out as progress grows
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable(
                    interactionSource = remember {
                        // The interaction source is remembered so the ripple's press state lasts
                        // across recompositions.
                        MutableInteractionSource()
                    },
                    indication = ripple(bounded = true),
                    onClick = onBackClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The 40dp scrim sits under the 24dp icon inside the 48dp touch target. Its alpha is
            // (1 - progress) * 0.32, for example 0.32 at 0, 0.16 at 0.5 and 0 at 1, and it is not
            // clamped.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(DesignSystemTheme.shapes.buttonMedium)
                    .graphicsLayer { alpha = (1f - progress()) * 0.32f }
                    .background(Color.Black),
            )

            // Stable icon: smooth color transition via ColorFilter tint (white -> icon color)
            Icon(
                painter = DesignSystemTheme
                    .iconography
                    .navIconBack,
                contentDescription = stringResource(id = R.string.ds_app_bar_back_icon_content_description),
                modifier = Modifier
                    .size(24.dp)
                    .graphicsLayer {
                        // The tint is set on the layer and tint is Color.Unspecified, so this
                        // filter alone colours the icon. At progress 0.5 it is halfway between
                        // white and the theme icon colour.
                        colorFilter = ColorFilter.tint(
                            lerp(
                                start = Color.White,
                                stop = toolbarIconColor,
                                fraction = progress(),
                            ),
                        )
                    },
                tint = Color.Unspecified,
            )
        }

        // The weighted spacer takes all the leftover width, which pushes the heart button to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))

        TrackingHeartButton(
            isTracked = isTracked,
            trackedColor = DesignSystemTheme.colors.iconPrimary,
            onClick = onHeartClick,
        )
    }
}

@Composable
fun MapImage(
    modifier: Modifier,
    venue: Venue,
) {
    val context = LocalContext.current

    // Each requested dimension is capped at 2048 pixels.
    val imgSize = 2048 // largest width/height requested from the static map

    val mapUrl = venue.location?.let { location ->
        if (location._lat != null && location._lon != null) {
            // containerSize is in pixels, so the requested width follows the window's pixel width,
            // up to the cap.
            val windowSize = LocalWindowInfo
                .current
                .containerSize

            // Example: a 1080px window gives width 1080 and height 528, while a 3000px window is
            // capped to width 2048 and height 1001.
            val imageWidth = minOf(windowSize.width, imgSize)
            // The divisor is the same ratio passed to aspectRatio below, so the fetched image has
            // the shape of the box it is cropped into.
            val imageHeight = minOf((imageWidth / 2.0454545f).toInt(), imgSize)

            // Keyed on coordinates and size, so the URL string is only rebuilt when one of them
            // changes. In the format string, %% gives a literal %, which keeps the %7C separators.
            // %.6f writes each coordinate with six decimals, and Locale.US makes the decimal
            // separator a dot whatever the device locale is.
            remember(location.lat, location.lon, imageWidth, imageHeight) {
                (
                    "https://maps.googleapis.com/maps/api/staticmap?zoom=13&size=${imageWidth}x$imageHeight&scale=2&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY" +
                        // Marker:
                        // - Size + Color appended to markers param
                        // - Separator is encoded as %7C (|), color as 0xRRGGBB
                        "&markers=size:large%%7Ccolor:0xFF5B49%%7C%." +
                        "6f,%." +
                        "6f" +
                        // Hide administrative labels, POIs and transit layers, keep transit stations visible
                        "&style=feature:administrative%%7Cvisibility:off&style=feature:poi%%7Cvisibility:off&style=feature:transit%%7Cvisibility:off&style=feature:transit.station%%7Cvisibility:on"
                    ).format(
                    Locale.US,
                    location.lat,
                    location.lon,
                )
            }
        } else {
            // A venue with no location, or with either coordinate missing, passes a null URL to
            // the image.
            null
        }
    }

    // Placeholder for the map image
    val busTicketPlaceholder = rememberDrawablePainter(
        drawable = AppCompatResources.getDrawable(
            context,
            R.drawable.discovery_empty_pattern,
        ),
    )

    // Error produces the same visual result as placeholder
    val busTicketImageError = rememberDrawablePainter(
        drawable = AppCompatResources.getDrawable(
            context,
            R.drawable.discovery_empty_pattern,
        ),
    )

    // aspectRatio fixes the height from the full width, and Crop fills that box even if the
    // fetched image's size differs slightly.
    SgImage(
        url = mapUrl,
        description = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.0454545f, matchHeightConstraintsFirst = false),
        placeholder = busTicketPlaceholder,
        error = busTicketImageError,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun VenueInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    progress: () -> Float,
    onMenuItem1Click: () -> Unit,
    onMenuItem2Click: () -> Unit,
) {
    // Precompute text scaling for the collapsed state.
    val headingDefaultStyle = DesignSystemTheme.typography.heading2 // expanded
    // These are the raw font-size values of the two heading styles. Only their ratio is used, so
    // the unit does not matter.
    val titleExpandedPx = headingDefaultStyle.textStyle.fontSize.value
    val titleCollapsedPx = DesignSystemTheme.typography.heading3.textStyle.fontSize.value
    // Example: an expanded size of 24 and a collapsed size of 20 give a target scale of about
    // 0.833.
    val titleTargetScale = titleCollapsedPx / titleExpandedPx

    val subtitleExpandedPx =
        if (subtitle.isNullOrEmpty()) {
            // With no subtitle both sizes are 0, and the target scale falls back to 1, which
            // avoids dividing by zero.
            0f
        } else {
            DesignSystemTheme.typography.text1.textStyle.fontSize.value
        }
    val subtitleCollapsedPx =
        if (subtitle.isNullOrEmpty()) {
            0f
        } else {
            DesignSystemTheme.typography.text3.textStyle.fontSize.value
        }
    val subtitleTargetScale = if (subtitleExpandedPx > 0f) subtitleCollapsedPx / subtitleExpandedPx else 1f

    // Plain remember, not rememberSaveable, so an open menu is closed again if the activity is
    // recreated.
    var showMenu by remember {
        mutableStateOf(false)
    }

    // Collapsible area sits on the primary background
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            ),
    ) {
        // Main two-column row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left column: title + subtitle. Slides right and shrinks title & subtitle as progress grows.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 8.dp) // spacing before right column
                    .graphicsLayer {
                        // The factor 52 is in dp and density turns it into pixels. At progress 1
                        // on a density-3 screen the column is drawn 156px to the right. This is a
                        // draw-time shift, so the row's layout does not move.
                        translationX = lerp(0f, 52f, progress()) * density
                    },
            ) {
                // Top spacing that collapses as progress grows
                Spacer(
                    modifier = Modifier.layout { measurable, constraints ->
                        val height = lerp(16.dp.toPx(), 0f, progress()).roundToInt().coerceAtLeast(0)
                        // The spacer is measured with a fixed height that runs from 16dp down to
                        // 0. For example, at density 3 and progress 0.5 the 48px spacer becomes
                        // 24px, and coerceAtLeast stops progress above 1 from giving a negative
                        // height.
                        val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
                        layout(placeable.width, height) {
                            placeable.place(0, 0)
                        }
                    },
                )
                // Title: ScaleX/ScaleY lets it shrink without changing its layout height

                DesignSystemText(
                    modifier = Modifier.graphicsLayer {
                        // Linear from 1 at progress 0 to titleTargetScale at progress 1. With a
                        // target of 0.833, progress 0.5 gives about 0.917.
                        val s = 1f - (1f - titleTargetScale) * progress()
                        scaleX = s
                        scaleY = s
                        // The pivot is the left edge at mid-height, so the title shrinks towards
                        // its start and stays lined up with the subtitle.
                        transformOrigin = TransformOrigin(0f, 0.5f)
                    },
                    text = title,
                    style = DesignSystemTypography.Style.Heading2,
                    maxLines = 2,
                )

                // When the subtitle is empty it is left out of the tree entirely, and only the
                // title sits between the two spacers.
                if (!subtitle.isNullOrEmpty()) {
                    DesignSystemText(
                        modifier = Modifier
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                // The text is measured at full size, but the height it reports
                                // shrinks by (1 - progress). A 60px subtitle reports 30px at
                                // progress 0.5 and 0 when fully collapsed, so the content below
                                // moves up while the text is still drawn from the top.
                                val height = (placeable.height * (1f - progress())).roundToInt().coerceAtLeast(0)
                                layout(placeable.width, height) {
                                    placeable.place(0, 0)
                                }
                            }
                            .graphicsLayer {
                                // Same interpolation as the title, so at progress 1 the subtitle's
                                // glyphs are drawn at the text3 to text1 size ratio.
                                val s = 1f - (1f - subtitleTargetScale) * progress()
                                scaleX = s
                                scaleY = s
                                transformOrigin = TransformOrigin(0f, 0.5f)
                            },
                        text = subtitle,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Tertiary,
                        maxLines = 2,
                    )
                }

                // This bottom spacer mirrors the top one, so the text block stays vertically
                // centred while the row gets shorter.
                Spacer(
                    modifier = Modifier.layout { measurable, constraints ->
                        val height = lerp(16.dp.toPx(), 0f, progress()).roundToInt().coerceAtLeast(0)
                        val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
                        layout(placeable.width, height) {
                            placeable.place(0, 0)
                        }
                    },
                )
            }

            // Right column: more-options menu button (fades out as progress grows)
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // The alpha is not clamped here, unlike on the divider.
                        alpha = 1f - progress() // 1 -> 0
                    }
                    .clip(CircleShape)
                    .clickable(
                        onClick = {
                            if (progress() < 1f) {
                                // The button stays clickable while it is invisible, but the menu
                                // only opens while progress is below 1.
                                showMenu = true
                            }
                        },
                    )
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.sg_ic_more_vert_white_24dp),
                    contentDescription = stringResource(R.string.sg_more_options),
                    modifier = Modifier.size(24.dp),
                    tint = DesignSystemTheme.colors.iconPrimary,
                )

                // The menu is declared inside the button's Box, so it is anchored to the
                // more-options icon.
                DropdownMenu(
                    expanded = showMenu,
                    onDismissRequest = {
                        showMenu = false
                    },
                ) {
                    // Each item closes the menu before calling its callback, so the menu is
                    // already hidden when the caller reacts.
                    DropdownMenuItem(
                        onClick = {
                            showMenu = false
                            onMenuItem1Click()
                        },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.sg_icon_venue_add_20,
                                ),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconPrimary,
                                modifier = Modifier.size(20.dp),
                            )
                        },
                        text = {
                            Text(text = stringResource(R.string.add_venue_to_calendar))
                        },
                    )

                    // The second item follows the same pattern as the first one and calls
                    // onMenuItem2Click.
                    DropdownMenuItem(
                        onClick = {
                            showMenu = false
                            onMenuItem2Click()
                        },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.icon_share,
                                ),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.iconPrimary,
                                modifier = Modifier.size(20.dp),
                            )
                        },
                        text = {
                            Text(text = stringResource(R.string.share_venue))
                        },
                    )
                }
            }
        }
    }
}
