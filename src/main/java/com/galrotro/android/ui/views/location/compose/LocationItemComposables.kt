/*
 * Draws one tappable row of the location list: a 24dp tinted location icon followed by a
 * single-line label. The caller supplies the label and a click callback. The composable keeps no
 * state of its own.
 */
package com.galrotro.android.ui.views.location.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object LocationItemComposables {

    @Composable
    fun LocationItem(
        modifier: Modifier = Modifier,
        text: String,
        onClick: () -> Unit,
    ) {
        // Background is applied before clickable, and clickable before padding. The touch area
        // therefore spans the full padded row, and the ripple draws over the background. The icon
        // and the text are separated by a 20dp gap.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    shape = RectangleShape,
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
                .clickable(onClick = onClick)
                .padding(
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    horizontal = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(space = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description; the label alone describes
            // the row to accessibility services.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_sg_location),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconPrimary,
            )
            // The text has no weight, so the Row measures it within the width left after the icon
            // and the gap. A long label is cut to one line and ends in an ellipsis.
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
