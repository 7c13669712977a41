/*
 * Shows one line of secondary-colored Text3 copy from a fixed string resource, stretched to the
 * full width with 16dp horizontal and 8dp vertical padding.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object ListingFilterNoAccessibleListingsComposables {

    @Composable
    fun ListingFilterNoAccessibleListings(
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier comes first, so width and padding are added after whatever the
        // caller set, and padding after fillMaxWidth insets the text within that full width.
        DesignSystemText(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            text = stringResource(R.string.sg_filters_no_ada_listings),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
