/*
 * Renders a full-width filter section header: an optional divider followed by the title in heading
 * style.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

object ListingFilterHeaderComposables {
    @Composable
    fun ListingFilterHeader(props: ListingFilterHeaderProps, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth()) {
            // The divider is inset only at its start, by the theme's contentVerticalMargin, so it
            // does not reach the leading edge.
            if (props.showKeyline) {
                DesignSystemDivider(
                    modifier = Modifier.padding(start = DesignSystemTheme.dimensions.contentVerticalMargin),
                )
            }

            // This padding applies whether or not the divider shows, so the title always has 20 dp
            // above it and 12 dp below.
            DesignSystemText(
                text = props.title,
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 12.dp),
            )
        }
    }
}
