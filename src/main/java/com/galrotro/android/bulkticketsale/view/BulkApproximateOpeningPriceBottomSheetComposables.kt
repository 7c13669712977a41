/*
 * Renders the fixed body of the approximate opening price bottom sheet: a full-width column on the
 * theme's primary background, with a header title followed by explanatory body text, both taken
 * from string resources. It takes no parameters and holds no state, so its output changes only
 * with the theme and resource lookups.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object BulkApproximateOpeningPriceBottomSheetComposables {
    @Composable
    fun ApproximateOpeningPriceBottomSheetContent() {
        // The background is filled with a square shape, so this column adds no corner rounding of
        // its own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(
                title = stringResource(id = R.string.approximate_opening_price_title)
            )

            // Only the body text gets layout-margin padding; the header is placed without extra
            // padding here.
            DesignSystemText(
                modifier = Modifier.paddingLayoutMargins(),
                text = stringResource(id = R.string.approximate_opening_price_body),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary
            )
        }
    }
}
