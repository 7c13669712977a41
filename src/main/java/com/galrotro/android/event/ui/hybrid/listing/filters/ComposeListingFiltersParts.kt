package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.toggleable.SgSwitch
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.R

/**
 * The sheet's fixed bottom row: clear filters on the left, the positive "view listings" button
 * filling the rest.
 */
@Composable
internal fun BottomButtonsContent(
    viewListingsAction: () -> Unit,
    clearFiltersAction: () -> Unit,
    positiveButtonText: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DesignSystemButton(
            text = stringResource(id = R.string.performer_clear_filters),
            onClick = clearFiltersAction,
        )
        Button(
            onClick = viewListingsAction,
            modifier = Modifier.weight(1f),
        ) {
            DesignSystemText(
                text = positiveButtonText,
                style = DesignSystemTypography.Style.Text3Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }
    }
}

/**
 * A tap anywhere on a filter row: a button row runs its action, a switch row flips its value.
 */
internal fun filterItemOnClick(item: ComposeListingFilters.Props.FilterItem) {
    when (item) {
        is ComposeListingFilters.Props.FilterItem.FilterButton -> item.onButtonPressed()
        is ComposeListingFilters.Props.FilterItem.FilterSwitch -> item.onCheckedChange(!item.checked)
    }
}

/**
 * The trailing switch of a switch row, showing its checked value and reporting changes.
 */
@Composable
internal fun FilterSwitchContent(item: ComposeListingFilters.Props.FilterItem.FilterSwitch) {
    SgSwitch(
        checked = item.checked,
        onCheckedChange = item.onCheckedChange,
    )
}

/**
 * True for the visible pill whose position is the selected quantity (the pills are laid out so
 * that position n selects quantity n).
 */
internal class QuantityPillRowVisibleItemPredicate(
    private val selectedQuantity: Long,
) : (LazyListItemInfo) -> Boolean {
    override fun invoke(itemInfo: LazyListItemInfo): Boolean = itemInfo.index.toLong() == selectedQuantity
}

/**
 * Brings the selected quantity's pill into view.
 */
internal suspend fun QuantityPillRowScrollAction(
    listState: LazyListState,
    selectedQuantity: Long,
) {
    listState.animateScrollToItem(selectedQuantity.toInt())
}
