/*
 * Draws a payout section with a heading, an optional info banner and a list of detail rows, all
 * laid out full width in one column. PayoutTable reads a PayoutTableProps and calls InfoBanner
 * only when that props object carries banner text. Each row is drawn by
 * ListingDetailsTableComposables.ListingDetailRow. Spacing between the parts comes from the design
 * system's spacers, not from arrangement spacing.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.sellactivitydetail.presentation.props.PayoutTableProps

public object PayoutTableComposables {

    /**
     * Lays out an info icon and a text line side by side on a rounded tertiary background, with
     * both items centred vertically. The 8dp padding is applied after the background, so it insets
     * the content inside the colored shape.
     */
    @Composable
    public fun InfoBanner(text: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundTertiary,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description means accessibility services skip the icon, so only the
            // text is announced.
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = DesignSystemTheme.colors.iconSecondary,
            )
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Stacks the heading, the optional banner and the rows top to bottom. When rows is empty, only
     * the heading and any banner are shown.
     */
    @Composable
    public fun PayoutTable(props: PayoutTableProps, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sell_activity_detail_payout),
                style = DesignSystemTypography.Style.Text2Strong,
            )
            DesignSystemSpacer(spacing = Spacing.Vertical.Small)
            // The small spacer after the banner sits inside let, so no extra gap appears when
            // infoBannerText is null.
            props.infoBannerText?.let { text ->
                InfoBanner(text = text)
                DesignSystemSpacer(spacing = Spacing.Vertical.Small)
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every row is drawn with no tooltip handler.
                props.rows.forEachIndexed { index, rowProps ->
                    ListingDetailsTableComposables.ListingDetailRow(
                        props = rowProps,
                        onTooltipClick = null,
                    )
                    // Puts spacers only between rows. For example, three rows give a lastIndex of
                    // 2, so spacers follow indices 0 and 1 and none follows the last row.
                    if (index < props.rows.lastIndex) {
                        DesignSystemSpacer(spacing = Spacing.Vertical.Medium)
                    }
                }
            }
        }
    }
}
