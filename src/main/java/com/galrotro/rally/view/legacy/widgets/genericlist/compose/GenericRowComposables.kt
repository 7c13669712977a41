/*
 * Draws one list row in Compose: an optional 48dp image, a column of primary and optional
 * secondary titles, and, for rows with tracking, a heart toggle. GenericRowItem lays out the row
 * and hands the text to EventDetails and the heart to TrackingHeartButton. A row tap sends the
 * item's action to onClick, and a heart tap sends the whole item to onTrackingClick. Whether the
 * heart shows as tracked is read from a provider on the item and kept in local composition state.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.genericlist.util.buildDisplayString
import com.galrotro.rally.view.legacy.widgets.genericlist.util.toShape

object GenericRowComposables {
    @Composable
    fun GenericRowItem(
        item: RowItem,
        onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
        onTrackingClick: (RowItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier comes first. Clipping before clickable keeps the ripple inside the
        // 8dp rounded corners. The row only responds to taps when item.action is non-null, so rows
        // without an action are inert.
        Row(
            modifier = modifier.then(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .ifNotNull(item.action) { action -> clickable { onClick(action) } }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits inside this branch, so rows without an image start their text at the
            // leading edge with no gap.
            if (item.image != null) {
                // When the image has no shape, no clip is applied and the image is drawn unclipped
                // at 48dp.
                SgImage(
                    url = item.image.url,
                    description = null,
                    modifier = Modifier
                        .size(48.dp)
                        .ifNotNull(item.image.shape?.toShape()) { shape ->
                            clip(shape)
                        },
                )
                DesignSystemSpacer(Spacing.Horizontal)
            }

            // weight(1f) gives the text all the width left after the image and heart. This keeps
            // the heart at the end, and long titles ellipsize instead of pushing it out.
            EventDetails(
                modifier = Modifier.weight(1f),
                item = item,
            )

            if (item.tracking is RowItem.Tracking.WithTracking) {
                // isTracking starts as false, so the outline heart shows until the provider
                // returns a value.
                var isTracking by remember { mutableStateOf(false) }
                // Loads the current tracking state whenever the provider changes
                LaunchedEffect(item.tracking.isTrackingProvider) {
                    // A heart tap never writes this state. It only reports the item through
                    // onTrackingClick, so the heart changes only when the effect runs the provider
                    // again.
                    isTracking = item.tracking.isTrackingProvider()
                }

                TrackingHeartButton(
                    isTracking = isTracking,
                    onClick = { onTrackingClick(item) },
                )
            }
        }
    }

    @Composable
    fun EventDetails(modifier: Modifier, item: RowItem) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The primary title is held to one line with an ellipsis. A secondary line in the
            // smaller Text2 style and tertiary colour appears only when secondaryTitles is
            // non-null.
            DesignSystemText(
                text = buildDisplayString(
                    DesignSystemTypography.Style.Text1Strong,
                    item.primaryTitles,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            item.secondaryTitles?.let { subtitle ->
                DesignSystemText(
                    text = buildDisplayString(
                        DesignSystemTypography.Style.Text2,
                        subtitle,
                        DesignSystemTheme.colors.textTertiary,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    @Composable
    fun TrackingHeartButton(
        isTracking: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // Clipping, then clickable, then size gives a circular ripple on a 48dp touch target.
        Box(
            modifier = modifier
                .clip(CircleShape)
                .clickable(onClick = onClick)
                .size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // When tracking, the filled heart is tinted with the palette red. Otherwise the
            // outline heart uses the primary icon colour.
            val (drawable, background) = if (isTracking) {
                R.drawable.sg_ic_tracking_heart_center to DesignSystemTheme.colors.palette.red
            } else {
                R.drawable.sg_ic_tracking_heart_outline to DesignSystemTheme.colors.iconPrimary
            }

            // The crossfade target is the painter and tint as a pair, so a change to isTracking
            // fades from one icon and colour to the other.
            Crossfade(targetState = painterResource(id = drawable) to background, label = "Icon state change") {
                Icon(
                    painter = it.first,
                    contentDescription = null,
                    tint = it.second,
                )
            }
        }
    }
}
