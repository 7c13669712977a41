package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The bubble shown under the event toolbar once all-in pricing is on, telling that prices now
 * include estimated fees. The toolbar decides when it shows and hides.
 */
@Composable
fun UI2AIPTooltipPlacement(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .testTag("test_tag_event_aip_tooltip")
            .background(
                color = DesignSystemTheme.colors.backgroundTooltip,
                shape = DesignSystemTheme.shapes.tooltip,
            ),
    ) {
        DesignSystemText(
            text = stringResource(id = R.string.event_aip_tooltip),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.PrimaryAlt,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }
}
