/*
 * Lays out a bottom bar with a reset button and a done button side by side, each wired to the
 * matching callback in ListingFiltersButtonBarProps. The row fills the width, keeps clear of the
 * navigation bar inset and gives the done button the larger share of the width.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

object ListingFiltersButtonBarComposables {

    @Composable
    fun ListingFiltersButtonBar(
        props: ListingFiltersButtonBarProps,
        modifier: Modifier = Modifier,
    ) {
        // The inset padding is applied before the inner padding, so the 20dp sides and the theme's
        // vertical margin are added on top of the navigation-bar inset rather than overlapping it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // One shared size value keeps both buttons the same height.
            val size = DesignSystemButtonSize.Large

            // Weights 2 and 3 split the width left after the 8dp gap: in a 368dp row, reset gets
            // 144dp and done gets 216dp.
            DesignSystemTextButton(
                modifier = Modifier.weight(2f),
                size = size,
                style = DesignSystemButtonStyle.Secondary,
                text = stringResource(R.string.sg_reset),
                onClick = props.onClickReset,
            )

            DesignSystemTextButton(
                modifier = Modifier.weight(3f),
                size = size,
                style = DesignSystemButtonStyle.Primary,
                text = stringResource(R.string.sg_done),
                onClick = props.onClickDone,
            )
        }
    }
}
