/*
 * Draws an optional more-filters section: a heading and, when an access code label is present, a
 * tappable row that shows it. The section is skipped entirely when there is neither a label nor
 * any filter switches, so with switches but no label only the heading appears. Taps on the row go
 * to the caller's onClickAccessCode callback, which is kept separate from the props.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object ListingFiltersMoreFiltersComposables {

    @Composable
    fun ListingFiltersMoreFilters(
        props: ListingFiltersMoreFiltersProps,
        onClickAccessCode: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Nothing to show without an access code or filter switches
        if (props.accessCodeLabel == null && !props.hasFilterSwitches) {
            // Returning early emits nothing, so neither the caller's modifier nor the heading
            // takes up any space.
            return
        }

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    end = 20.dp,
                    bottom = 8.dp
                ),
                text = stringResource(R.string.settings_more_filters),
                style = DesignSystemTypography.Style.Heading4,
            )

            // accessCodeLabel is a val of a data class in this module, so this null check
            // smart-casts it to String for the call below.
            if (props.accessCodeLabel != null) {
                AccessCodeRow(
                    accessCodeLabel = props.accessCodeLabel,
                    onClick = onClickAccessCode
                )
            }
        }
    }

    @Composable
    fun AccessCodeRow(
        accessCodeLabel: String,
        onClick: () -> Unit,
    ) {
        // clickable sits before padding, so the whole padded row reacts to taps, not just the
        // text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    horizontal = 20.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both texts take weight 1, so each gets half of the width left after the 8dp gap.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.settings_access_code),
                style = DesignSystemTypography.Style.Text2Strong,
            )

            // A long label is cut to one line with an ellipsis and aligned against the end edge.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = accessCodeLabel,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Link,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
