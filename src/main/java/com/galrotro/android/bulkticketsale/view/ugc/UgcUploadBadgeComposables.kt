/*
 * Draws the listing-form upload card as a full-width bordered row, with a weighted text column on
 * the left and a trailing visual chosen by the Visible subtype. Empty cards are tappable and use
 * string resources when their own title or description is null or empty. They show a dashed upload
 * tile. Submitted cards use fixed strings and show the submitted image with a checkmark overlay.
 * All three composables take sizes and shapes from the constants at the top of the object and
 * colors from DesignSystemTheme.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.UgcUploadBadgeProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

/**
 * Compose implementation of the listing-form "Add photos" badge, plus the submitted-state
 * thumbnail variant. Renders the card corresponding to [UgcUploadBadgeProps.Visible]: an upload
 * icon for the empty state and the submitted image thumbnail for the submitted state.
 */
public object UgcUploadBadgeComposables {

    /**
     * Shared by the card's clip and border, so the ripple, outline and background all follow the
     * same 16dp rounded corners.
     */
    val CardShape = RoundedCornerShape(16.dp)
    val CardBorderWidth = 0.5.dp
    val CardPadding = 16.dp
    val TextGap = 4.dp
    /**
     * Outer box size for both trailing visuals, so the card keeps the same trailing footprint when
     * it switches from Empty to Submitted.
     */
    val IconOuterSize = 52.dp
    val IconOuterCornerRadius = 12.dp
    /**
     * A 48dp inner tile centered in the 52dp outer box leaves 2dp on each side between the tile
     * and the dashed outline.
     */
    val IconInnerSize = 48.dp
    val IconInnerCornerRadius = 10.dp
    val IconInnerBorderWidth = 2.dp
    /**
     * Alpha applied to the gatorade palette color for the inner tile fill, which gives only a
     * faint tint.
     */
    val IconInnerBackgroundAlpha = 0.04f
    val DashedBorderStrokeWidth = 2.dp
    /**
     * Dash lengths in dp, converted to pixels in UploadIcon before the path effect is built. A 4dp
     * dash plus a 3dp gap repeats every 7dp around the outline.
     */
    val DashOn = 4.dp
    val DashOff = 3.dp
    val UploadIconSize = 20.dp
    val ThumbnailSize = 48.dp
    val ThumbnailShape = RoundedCornerShape(10.dp)
    /**
     * Checkmark badge nesting: a 16dp backgroundPrimary circle holds a 12dp success circle,
     * leaving a 2dp ring that separates it from the thumbnail, and the 7dp icon sits inside.
     */
    val CheckmarkOuterSize = 16.dp
    val CheckmarkInnerSize = 12.dp
    val CheckmarkIconSize = 7.dp

    /**
     * The caller's modifier is applied first, so any placement or outer padding it carries wraps
     * the whole card, including the border.
     */
    @Composable
    public fun Badge(
        visible: UgcUploadBadgeProps.Visible,
        modifier: Modifier,
    ) {
        val shape = CardShape
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(shape)
                .border(width = CardBorderWidth, color = DesignSystemTheme.colors.borderPrimary, shape = shape)
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .then(
                    if (visible is UgcUploadBadgeProps.Visible.Empty) {
                        // Only Empty cards get a click handler. Because clickable follows clip,
                        // the ripple stays inside the rounded shape. Because it precedes padding,
                        // the whole card, padding included, is the touch target.
                        Modifier.clickable(onClick = visible.onBadgeTapped)
                    } else {
                        // Submitted cards chain the empty Modifier, leaving the card without any
                        // click behavior.
                        Modifier
                    }
                )
                .padding(CardPadding),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text whatever width remains after the fixed 52dp trailing
            // visual and the 20dp spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(TextGap),
            ) {
                // takeIf turns an empty string into null, so null and "" both fall back to the
                // default resource. For example, badgeTitle = "" shows
                // ugc_badge_empty_default_title, while "Add photos" is shown as given.
                val title = when (visible) {
                    is UgcUploadBadgeProps.Visible.Empty -> visible.badgeTitle?.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.ugc_badge_empty_default_title)
                    is UgcUploadBadgeProps.Visible.Submitted -> stringResource(R.string.ugc_badge_submitted_title)
                }
                val description = when (visible) {
                    is UgcUploadBadgeProps.Visible.Empty -> visible.badgeDescription?.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.ugc_badge_empty_default_description)
                    is UgcUploadBadgeProps.Visible.Submitted -> stringResource(R.string.ugc_badge_submitted_description)
                }
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                DesignSystemText(
                    text = description,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
            // The title and description lookups above are when expressions over the same subtypes,
            // so a new Visible subtype needs a branch in all three places.
            when (visible) {
                is UgcUploadBadgeProps.Visible.Empty -> UploadIcon()
                is UgcUploadBadgeProps.Visible.Submitted -> SubmittedThumbnail(visible.submittedImageUri)
            }
        }
    }

    /**
     * The 52dp box aligns children to the bottom end, which puts the checkmark badge at the
     * corner. The image overrides this with its own align(Center).
     */
    @Composable
    public fun SubmittedThumbnail(uri: Uri) {
        Box(
            modifier = Modifier.size(IconOuterSize),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The Uri is passed as a string URL. Crop fills the square thumbnail without
            // stretching a non-square image, and clip after size rounds the cropped result at
            // 10dp.
            SgImage(
                url = uri.toString(),
                contentDescription = stringResource(R.string.ugc_badge_submitted_thumbnail_content_description),
                modifier = Modifier
                    .size(ThumbnailSize)
                    .align(Alignment.Center)
                    .clip(ThumbnailShape),
                contentScale = ContentScale.Crop,
            )
            Box(
                modifier = Modifier
                    .size(CheckmarkOuterSize)
                    .clip(CircleShape)
                    .background(DesignSystemTheme.colors.backgroundPrimary),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .size(CheckmarkInnerSize)
                        .clip(CircleShape)
                        .background(DesignSystemTheme.colors.textSuccess),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is decorative, with the thumbnail carrying the description. Tinting
                    // it with backgroundPrimary makes the mark the same color as the outer ring.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_ugc_checkmark),
                        contentDescription = null,
                        modifier = Modifier.size(CheckmarkIconSize),
                        tint = DesignSystemTheme.colors.backgroundPrimary,
                    )
                }
            }
        }
    }

    @Composable
    public fun UploadIcon() {
        // Dp values are converted to pixels up front because drawRoundRect and dashPathEffect take
        // raw floats. At density 2.0, DashOn becomes 8px and DashOff becomes 6px.
        val density = LocalDensity.current
        val dashedBorderColor = DesignSystemTheme.colors.palette.gatoradeLight56
        val strokeWidth = with(density) { DashedBorderStrokeWidth.toPx() }
        val cornerRadius = with(density) { IconOuterCornerRadius.toPx() }
        val dashOn = with(density) { DashOn.toPx() }
        val dashOff = with(density) { DashOff.toPx() }
        Box(
            modifier = Modifier
                .size(IconOuterSize)
                .drawBehind {
                    // drawBehind paints the outline under the content without affecting layout.
                    // The stroke is centered on the box edge, so half of its width falls outside
                    // the 52dp bounds.
                    drawRoundRect(
                        color = dashedBorderColor,
                        cornerRadius = CornerRadius(cornerRadius),
                        style = Stroke(
                            width = strokeWidth,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), 0f),
                        ),
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // One shape serves both clip and border, so the 2dp backgroundPrimary border, drawn
            // after the fill, traces the same rounded corners.
            val innerShape = RoundedCornerShape(IconInnerCornerRadius)
            Box(
                modifier = Modifier
                    .size(IconInnerSize)
                    .clip(innerShape)
                    .background(DesignSystemTheme.colors.palette.gatorade.copy(alpha = IconInnerBackgroundAlpha))
                    .border(width = IconInnerBorderWidth, color = DesignSystemTheme.colors.backgroundPrimary, shape = innerShape),
                contentAlignment = Alignment.Center,
            ) {
                // The image is untinted, so the drawable's own colors are shown. A null
                // description marks it as decorative next to the card text.
                Image(
                    painter = painterResource(id = R.drawable.ic_ugc_upload),
                    contentDescription = null,
                    modifier = Modifier.size(UploadIconSize),
                )
            }
        }
    }
}
