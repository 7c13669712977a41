/*
 * Renders one row of the quantity picker for a lazy list, with one secondary text button for each
 * option in that row. A tap passes the chosen option to props.onSelectionClicked, and the button
 * text comes from the option value plus an optional compact suffix.
 */
package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.event.presentation.quantityupfront.Props

/**
 * Each entry of items is one visual row of options, and a row index picks the entry to draw.
 * lastItem is the option value that gets the "or more" suffix in compact mode.
 */
internal class EnabledContentItem(
    private val items: MutableList<kotlin.collections.List<com.galrotro.event.presentation.quantityupfront.Props.QuantityOption>>,
    private val props: Props.Enabled,
    private val lastItem: Long
) {

    /** The row for an index into items, as the lazy list's item content. */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val rowOptions = items.get(index)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Buttons are placed left to right in the order the row lists its options, spaced 8 dp
            // apart.
            rowOptions.forEach { option ->
                val displayTextSuffix = if (props.isCompactMode && option.value == lastItem) {
                    stringResource(R.string.or_more_compact)
                } else {
                    ""
                }
                // IntrinsicSize.Max sizes each button to its own text rather than sharing the row
                // width equally.
                DesignSystemTextButton(
                    style = DesignSystemButtonStyle.Secondary,
                    modifier = Modifier.width(IntrinsicSize.Max),
                    text = "${option.value}$displayTextSuffix",
                    onClick = { props.onSelectionClicked(option) }
                )
            }
        }
    }

}
