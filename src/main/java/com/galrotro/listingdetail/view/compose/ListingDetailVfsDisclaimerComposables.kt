/*
 * Draws a disclaimer row with an info icon and text, in two visual variants that share one private
 * layout. The grid variant fills the width with a flat background taken from a color resource. The
 * spotlight variant clips to 16dp rounded corners over a translucent white background. In every
 * variant the caller's modifier comes first, then width and background, and padding is added last
 * inside the content.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * This variant uses secondary icon and text colors on a square-edged, full-width background.
 */
@Composable
internal fun VfsDisclaimerGrid(modifier: Modifier = Modifier) {
    VfsDisclaimerContent(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.listing_detail_vfs_disclaimer_background),
                    shape = RectangleShape,
                ),
        tint = DesignSystemTheme.colors.iconSecondary,
        textColor = DesignSystemTypography.Color.Secondary,
    )
}

@Composable
internal fun VfsDisclaimerSpotlight(modifier: Modifier = Modifier) {
    // clip comes before background, so the rectangle background is drawn inside the 16dp rounded
    // outline. This gives rounded corners even though the background's own shape is square.
    VfsDisclaimerContent(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = DesignSystemTheme.colors.palette.whiteAlpha16,
                    shape = RectangleShape,
                ),
        tint = DesignSystemTheme.colors.iconPrimaryAlt,
        textColor = DesignSystemTypography.Color.PrimaryAlt,
    )
}

/**
 * Padding is chained after the caller's background, so the 12dp inset lies inside the colored area
 * rather than around it.
 */
@Composable
private fun VfsDisclaimerContent(modifier: Modifier, tint: Color, textColor: DesignSystemTypography.Color) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the icon is decorative and the text beside it carries
        // the message.
        Icon(
            painter = painterResource(R.drawable.sg_info_icon),
            contentDescription = null,
            tint = tint,
        )
        // The text uses the Text5 style and takes its color from the chosen variant. An 8dp gap
        // separates it from the icon.
        DesignSystemText(
            text = stringResource(id = R.string.listing_detail_vfs_disclaimer),
            style = DesignSystemTypography.Style.Text5,
            color = textColor,
        )
    }
}
