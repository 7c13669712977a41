/*
 * Fills an open splits dropdown with one menu item per split option of displayed props. Each item
 * selects its option on click and is drawn by SplitsSectionOptionItemContent.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

/**
 * Props must be Displayed, because of the cast below; SplitsSectionField only calls this for
 * Displayed props. A null splitOptions list adds no items.
 */
@Composable
internal fun ColumnScope.SplitsSectionDropdownContent(
    props: TicketSaleSplitsProps,
    isExpandedDelegate: MutableState<Boolean>,
) {
    (props as TicketSaleSplitsProps.Displayed)
        .splitOptions
        ?.forEach { splitOption ->
            DropdownMenuItem(
                onClick = SplitsSectionSelectOption(props = props, splitOption = splitOption, isExpanded = isExpandedDelegate),
            ) {
                SplitsSectionOptionItemContent(splitOption = splitOption, props = props)
            }
        }
}
