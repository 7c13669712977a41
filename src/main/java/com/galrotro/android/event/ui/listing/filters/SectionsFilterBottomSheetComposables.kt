/*
 * Renders a bottom sheet for picking listing sections: a header, a scrolling checkbox list with
 * one row per section, and a footer with apply and clear-all actions. No selection state is kept
 * here. Each row takes its checked flag from its props and reports taps through onSelectSection
 * with that row's section, so the caller must update the list for the change to show. Apply and
 * clear are handed straight to the footer.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox
import com.galrotro.domain.common.model.listings.PillSection
import kotlinx.collections.immutable.ImmutableList

object SectionsFilterBottomSheetComposables {

    /**
     * One checkbox row. It shows props.selected as given, so a tap changes nothing on screen until
     * the caller passes new props.
     */
    @Composable
    fun SectionFilterItem(
        props: ComposeSectionsFilterBottomSheet.SectionProps,
        onClick: () -> Unit,
    ) {
        DesignSystemListItemOptionCheckbox(
            modifier = Modifier.padding(horizontal = 8.dp),
            checked = props.selected,
            label = props.section.label,
            style = DesignSystemTypography.Style.Text3,
            onClick = onClick,
        )
    }

    @Composable
    fun SheetContent(
        modifier: Modifier,
        title: String,
        sections: ImmutableList<ComposeSectionsFilterBottomSheet.SectionProps>,
        applyLabel: String,
        onApply: () -> Unit,
        onClear: () -> Unit,
        onSelectSection: (PillSection) -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = title,
            )

            // The weight gives the list only the height left after the header and footer, so the
            // footer stays in view while a long list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            ) {
                // Rows are keyed by section so their identity holds when the list changes order.
                // Two equal sections in the list would give duplicate keys, which LazyColumn
                // rejects at runtime.
                items(
                    items = sections,
                    key = { it.section },
                ) {
                    SectionFilterItem(
                        props = it,
                        onClick = { onSelectSection(it.section) },
                    )
                }
            }

            // The clear-all label always comes from resources, while the apply label is supplied
            // by the caller.
            ComposeListingFilters.FilterBottomSheetFooter(
                positiveText = applyLabel,
                clearAllText = stringResource(R.string.sg_clear),
                onPositive = onApply,
                onClearAll = onClear,
            )
        }
    }
}
