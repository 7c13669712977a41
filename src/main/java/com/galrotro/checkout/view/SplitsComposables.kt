/*
 * Renders a quantity selector for ticket splits: a header shows the selected quantity and, when
 * more than one split exists, opens a dropdown listing every split. The header's measured height
 * is kept in remembered state and used as a negative vertical offset, so the menu opens over the
 * header instead of below it. Picking an item passes it to the props callback and closes the menu.
 * The header label changes only when the caller supplies a new selectedSplit.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.presentation.props.SplitsProps

internal object SplitsComposables {

    /**
     * Picks one of two plurals resources by ticket type. The quantity both selects the plural form
     * and fills the format argument, so 3 yields the plural text for 3 with 3 inserted.
     */
    @Composable
    fun generateQuantityDescription(
        isEticket: Boolean,
        quantity: Int,
    ): String {
        // Plurals resources for e-ticket and regular ticket quantities
        val resource = if (isEticket) 2131820553
        else 2131820608

        return pluralStringResource(resource, quantity, quantity)
    }

    @Composable
    fun SplitsQuantitySelector(props: SplitsProps) {
        // Starts collapsed and survives recomposition, but resets when this composable leaves
        // composition.
        var isDropdownExpanded by remember { mutableStateOf(false) }
        val quantityDescription = generateQuantityDescription(props.isEticket, props.selectedSplit)

        // Track the height of the header to be able to pass in the offset of the dropdown menu
        var headerHeight by remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopStart),
        ) {
            // LineItem header
            CheckoutExpandableSectionComposables.CheckoutExpandableSection(
                modifier = Modifier
                    .testTag("test_tag_splits_quantity_selector")
                    .onSizeChanged {
                        // Converts measured pixels to dp with the current density. For example, 96
                        // px at density 2.0 becomes 48.dp, which later gives y = -48.dp.
                        headerHeight = with(density) { it.height.toDp() }
                    },
                iconResId = 2131231564,
                title = quantityDescription,
                subtitle = "",
                onClick = {
                    if (props.splits.size > 1) {
                        // Opening needs two or more splits, matching shouldShowChevron. With one
                        // split the header stays a static label.
                        isDropdownExpanded = true
                    }
                },
                shouldShowChevron = props.splits.size > 1,
                expandableBody = {  }
            )

            // The menu is composed only while expanded, so it leaves composition on dismissal or
            // selection.
            if (isDropdownExpanded) {
                DropdownMenu(
                    expanded = isDropdownExpanded,
                    onDismissRequest = { isDropdownExpanded = false },
                    modifier = Modifier
                        .testTag("test_tag_splits_dropdown_menu"),
                    offset = DpOffset(
                        x = 48.dp,
                        y = -headerHeight
                    )
                ) {
                    // DropdownMenuItem list
                    props.splits.forEach { item ->
                        if (isDropdownExpanded) {
                            // Forwards the split, then collapses, so one tap produces one
                            // callback.
                            DropdownMenuItem(
                                onClick = {
                                    props.onQuantitySelected(item)
                                    isDropdownExpanded = false
                                },
                                modifier = Modifier.testTag("test_tag_splits_menu_item_id_$item"),
                            ) {
                                // Uses the same plural label as the header, computed for this
                                // item's split.
                                DesignSystemText(
                                    style = DesignSystemTypography.Style.Text2Strong,
                                    text = generateQuantityDescription(props.isEticket, item)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
