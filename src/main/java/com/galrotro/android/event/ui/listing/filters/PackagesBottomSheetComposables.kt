/*
 * Builds the content of a bottom sheet for filtering listings by an optional prime toggle and a
 * list of packages. SheetContent stacks a header, a scrollable middle section and a footer. The
 * header title is chosen from the bundled-offer flag and which sections are present. The middle
 * section holds the prime checkbox, a select-all row and one VipPackageItem per package. Every
 * selection is reported through caller callbacks with the new value, so the composables hold no
 * selection state of their own.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckboxWithExtraContent
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.listings.core.PackageViewModel

import kotlinx.collections.immutable.ImmutableList

object PackagesBottomSheetComposables {

    /**
     * Selection state and toggle callback for the prime checkbox; a null instance hides that row.
     */
    data class PrimeFilterProps(
        val selected: Boolean,
        val onChecked: (Boolean) -> Unit,
    )

    /**
     * Pairs a package with the callback that receives it when its row is tapped.
     */
    data class PackageProps(
        val packageViewModel: PackageViewModel,
        val onSelect: (PackageViewModel) -> Unit,
    )

    @Composable
    fun SheetContent(
        modifier: Modifier = Modifier,
        list: ImmutableList<PackageProps>,
        props: PrimeFilterProps?,
        bundledOfferSelected: Boolean,
        filterButtonCopy: String,
        onSelectAllClicked: (Boolean) -> Unit,
        onClearClicked: () -> Unit,
        onFilterButtonClicked: () -> Unit,
        scrollState: ScrollState = rememberScrollState()
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = stringResource(
                    id = when {
                        // The bundled-offer flag takes precedence over the other cases. With the
                        // flag false, two packages and null props, the title falls through to the
                        // VIP header.
                        bundledOfferSelected -> {
                            R.string.listings_filters_bundles_bottom_sheet_header
                        }
                        // Both sections must be shown for the combined title; an empty list with a
                        // prime row still gets the VIP title.
                        list.isNotEmpty() && props != null -> R.string.listings_filters_vip_and_prime_bottom_sheet_header
                        else -> R.string.listings_filters_vip_bottom_sheet_header
                    }
                )
            )

            // A weight of 1 with fill false lets this section shrink to its content but never push
            // the header or footer off screen, while verticalScroll handles overflow.
            Column(
                modifier = Modifier
                    .weight(weight = 1F, fill = false)
                    .verticalScroll(state = scrollState)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The prime row's click passes the inverted current value, so the caller receives
                // the desired new state rather than a toggle event. The remembered lambda is keyed
                // on the data class, so it is rebuilt whenever selected or onChecked changes.
                if (props != null) {
                    DesignSystemListItemOptionCheckboxWithExtraContent(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        checked = props.selected,
                        label = stringResource(id = R.string.listings_filters_prime),
                        style = DesignSystemTypography.Style.Text3Strong,
                        content = null,
                        onClick = remember(props) { { props.onChecked(!props.selected) } }
                    )
                    DesignSystemDivider()
                }

                // Hidden on an empty list, where all() would otherwise report true.
                if (list.isNotEmpty()) {
                    // With 2 of 3 packages selected, the row is unchecked and a click sends true.
                    // With all 3 selected, it sends false.
                    DesignSystemListItemOptionCheckbox(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        label = stringResource(R.string.listings_filters_all_packages),
                        checked = list.all { it.packageViewModel.selected },
                        onClick = remember(onSelectAllClicked, list) {
                            { onSelectAllClicked(!list.all { it.packageViewModel.selected }) }
                        },
                        style = DesignSystemTypography.Style.Text3Strong,
                    )
                }

                // This lambda parameter shadows the function's props, so inside the loop it refers
                // to each PackageProps.
                list.forEach { props ->
                    val packageViewModel = props.packageViewModel

                    VipPackageItem(
                        label = packageViewModel.listingsPackage.priceTypeLabel,
                        description = packageViewModel.listingsPackage.priceTypeDescription,
                        selected = packageViewModel.selected,
                        onClick = remember(props) { { props.onSelect(packageViewModel) } }
                    )
                }
            }

            // Arguments are positional: button copy, clear label, filter click, clear click, so
            // their order must match the footer's parameters.
            ComposeListingFilters.FilterBottomSheetFooter(
                filterButtonCopy,
                stringResource(id = R.string.sg_clear),
                onFilterButtonClicked,
                onClearClicked
            )
        }
    }

    /**
     * Renders one package row whose optional description appears below the label.
     */
    @Composable
    fun VipPackageItem(
        modifier: Modifier = Modifier,
        label: String,
        description: String?,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        DesignSystemListItemOptionCheckboxWithExtraContent(
            modifier = Modifier.padding(horizontal = 8.dp),
            checked = selected,
            label = label,
            style = DesignSystemTypography.Style.Text4,
            content = null,
            // Shows the package's price type description below the label
            extraContent = { description?.let { Text(text = it) } },
            onClick = onClick
        )
    }
}
