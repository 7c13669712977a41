/*
 * Draws the top area of a bottom sheet as one centred column: an optional pill-shaped grabber, a
 * title with an optional subtitle, then an optional divider. Sizes, colours and vertical padding
 * come from DesignSystemTheme tokens. Fixed dp values set the text inset, the subtitle gap and the
 * divider.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * modifier has no default, so callers must pass one. The caller's chain comes before size, so any
 * padding they give sits outside the pill rather than shrinking it.
 */
@Composable
public fun BottomSheetGrabber(
    modifier: Modifier,
) {
    // Clipping before background keeps the fill inside the shape. Corners of 100 percent make both
    // ends fully round.
    Box(
        modifier = modifier
            .size(
                width = DesignSystemTheme.dimensions.palette.seven,
                height = DesignSystemTheme.dimensions.palette.half,
            )
            .clip(RoundedCornerShape(100))
            .background(DesignSystemTheme.colors.grabber)
    )
}

@Composable
public fun BottomSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showGrabber: Boolean = true,
    showDivider: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showGrabber) {
            BottomSheetGrabber(
                modifier = Modifier.padding(
                    vertical = DesignSystemTheme.dimensions.palette.half
                )
            )
        }

        Column(
            modifier = Modifier.padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and subtitle use the same 20.dp side inset, so their lines of text line
            // up.
            DesignSystemText(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = title,
                style = DesignSystemTypography.Style.Heading4,
            )

            // Only null removes the subtitle row. An empty string still adds the text and its 2.dp
            // top padding.
            if (subtitle != null) {
                DesignSystemText(
                    modifier = Modifier.padding(top = 2.dp, start = 20.dp, end = 20.dp),
                    text = subtitle,
                    style = DesignSystemTypography.Style.Text4,
                )
            }
        }

        if (showDivider) {
            Divider(
                modifier = if (showGrabber) Modifier.padding(top = 8.dp) else Modifier,
                color = DesignSystemTheme.colors.divider,
                thickness = 0.5.dp,
            )
        }
    }
}
