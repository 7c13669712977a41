/*
 * Draws one single-line section title for the location list on the primary background colour. Text
 * that does not fit is cut off with an ellipsis.
 */
package com.galrotro.android.ui.views.location.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object LocationHeaderComposables {

    @Composable
    fun LocationHeader(
        modifier: Modifier = Modifier,
        text: String,
    ) {
        // The padding comes after the background, so the padding area is filled with the
        // background colour too. The bottom padding is fixed at 8dp, while the top uses the
        // theme's standard spacing, which pulls the title closer to the items below it.
        DesignSystemText(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    shape = RectangleShape,
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
                .padding(
                    start = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
            text = text,
            style = DesignSystemTypography.Style.Heading4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
