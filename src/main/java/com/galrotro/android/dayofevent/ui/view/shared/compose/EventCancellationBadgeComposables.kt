/*
 * Draws the cancelled badge as a rounded box with the critical background color around the
 * localized label. The size picks only the text style and the padding.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The "event cancelled" badge shown above a tickets pointer's title when the event is cancelled.
 */
public object EventCancellationBadgeComposables {
    /**
     * Compact goes on the compact pointer's text column, Featured on the featured pointer's image,
     * with larger text and padding.
     */
    public enum class BadgeSize {
        Compact,
        Featured,
    }

    @Composable
    public fun EventCancellationBadge(
        size: BadgeSize,
        modifier: Modifier = Modifier,
    ) {
        // Destructured from a Triple, so each branch must give the style, the horizontal padding
        // and the vertical padding in that order. The when is exhaustive, so a new BadgeSize will
        // not compile until it gets a row here.
        val (style, horizontalPadding, verticalPadding) = when (size) {
            BadgeSize.Compact -> Triple(DesignSystemTypography.Style.Text4Strong, 6.dp, 2.dp)
            BadgeSize.Featured -> Triple(DesignSystemTypography.Style.Text3Strong, 8.dp, 4.dp)
        }
        // The caller's modifier is applied first. Background comes before padding, so the fill
        // covers the padding and the text sits inset from the 4dp rounded edge.
        Box(
            modifier = modifier
                .background(color = DesignSystemTheme.colors.backgroundCritical, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        ) {
            DesignSystemText(
                text = stringResource(id = R.string.sg_event_cancelled_badge),
                style = style,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }
    }
}
