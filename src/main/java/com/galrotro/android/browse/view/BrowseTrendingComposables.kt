/*
 * Renders a trending section's items as a vertical column of tappable rows, with the rank on the
 * left and the title above the subtitle, each on a single line. The rows and the dividers come
 * straight from the section's item list, and every click goes out through the one callback passed
 * in.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.browse.presentation.BrowseTrendingItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

/**
 * Ranked rows of the home feed's trending section. All rows are laid out at once, so a click
 * reports the row's index among them and the row count as its viewport.
 */
@Composable
internal fun TrendingEventsList(
    trendingItems: BrowseSection.TrendingEvents,
    onItemClicked: (BrowseTrendingItem, ItemViewport) -> Unit,
) {
    val items = trendingItems.items
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The index is zero-based and both values are widened to Long; with 5
                        // items, tapping the third row sends ItemViewport(2, 5).
                        onItemClicked(item, ItemViewport(index.toLong(), items.size.toLong()))
                    }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The rank is read from the item itself, not from the row index, so it need not
                // equal index + 1.
                DesignSystemText(
                    text = item.rank.toString(),
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives the text column all the width left after the rank and the
                // spacer, so a long title or subtitle ends in an ellipsis instead of widening the
                // row.
                Column(modifier = Modifier.weight(1f)) {
                    DesignSystemText(
                        text = item.title,
                        style = DesignSystemTypography.Style.Text2Strong,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    DesignSystemText(
                        text = item.subtitle.formattedText(),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Tertiary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // No divider under the last row.
            if (index < items.lastIndex) {
                // For an empty list the loop never runs, and a single-item list draws no divider
                // at all.
                DesignSystemDivider()
            }
        }
    }
}
