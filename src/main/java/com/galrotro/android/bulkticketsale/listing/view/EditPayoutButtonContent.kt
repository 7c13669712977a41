/*
 * Draws the inside of the payout row: a payments icon, then the selected payout method text, then
 * an arrow, left to right in one Row. The text comes from props once they are loaded; until then a
 * loading string resource is shown, so the row can render before data arrives.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class EditPayoutButtonContent(private val props: SummaryScreenProps) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Row(
            horizontalArrangement = Arrangement.Absolute.spacedBy(space = GalroTroTheme.dimensions.contentHorizontalSpacing),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_payments),
                contentDescription = null
            )
            DesignSystemText(
                text = props.loadedOrNull()?.selectedPayoutMethodText
                    ?: stringResource(id = R.string.bulktickets_summary_review_payoutmethods_loading),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Start,
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_24),
                contentDescription = null,
                tint = DesignSystemTheme.colors.borderPrimary
            )
        }
    }
}
