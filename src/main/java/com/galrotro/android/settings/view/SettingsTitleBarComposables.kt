/*
 * Draws a title bar showing the nav_title_settings string: a full-width box at the toolbar height
 * from resources, filled with the theme's primary background, holding a single-line heading at the
 * start edge and a divider along the bottom.
 */
package com.galrotro.android.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

public object SettingsTitleBarComposables {

    @Composable
    public fun SettingsTitleBar(modifier: Modifier = Modifier) {
        // The caller's modifier is the outermost link, so its own padding or size constraints wrap
        // the fixed width, height and background added after it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.brand_toolbar_height))
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
        ) {
            // Both children are aligned within the Box, so the text centres vertically at the
            // start while the divider sits over the bottom edge.
            DesignSystemText(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 20.dp),
                text = stringResource(id = R.string.nav_title_settings),
                style = DesignSystemTypography.Style.Heading3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            DesignSystemDivider(
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
