/*
 * Builds the content of a seat-perk filter bottom sheet: a header, a scrollable list with one
 * checkbox row per perk, and a footer with apply and clear actions. SheetContent keys each row by
 * its seat feature and wraps the selection callback so that a tap reports only that row's feature.
 * PerkFilterItem draws the checkbox and adds accessibility semantics. Selection state is not held
 * here; it arrives in each PerkProps and changes only when the caller passes new props.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox
import com.galrotro.domain.common.model.listings.SeatFeature
import kotlinx.collections.immutable.PersistentList

internal object PerksFilterBottomSheetComposables {

    @Composable
    fun PerkFilterItem(
        props: ComposePerksFilterBottomSheet.PerkProps,
        onClick: () -> Unit,
    ) {
        // The checkbox shows props.selected exactly as given, and a tap only calls onClick without
        // toggling anything locally, so the check mark changes only after the caller supplies
        // updated props.
        DesignSystemListItemOptionCheckbox(
            modifier = Modifier.padding(horizontal = 8.dp).semantics { perkLabel(props) },
            checked = props.selected,
            label = props.seatFeature.label,
            onClick = onClick,
        )
    }

    /**
     * Reads the perk's label and whether it is selected to accessibility services.
     */
    private fun SemanticsPropertyReceiver.perkLabel(props: ComposePerksFilterBottomSheet.PerkProps) {
        contentDescription = props.seatFeature.label
        selected = props.selected
    }

    @Composable
    fun SheetContent(
        modifier: Modifier,
        perks: PersistentList<ComposePerksFilterBottomSheet.PerkProps>,
        applyLabel: String,
        onApply: () -> Unit,
        onClear: () -> Unit,
        onSelectPerk: (SeatFeature) -> Unit,
    ) {
        Column(modifier) {
            BottomSheetHeader(title = stringResource(R.string.filters_perks))

            // weight(1f) gives the list the height left after the header and footer are measured,
            // so the footer stays below the list however many perks there are.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            ) {
                // Rows are keyed by seat feature so that state remembered for a row follows its
                // perk if the list is reordered; the lazy list requires keys to be unique, so each
                // seat feature may appear only once in perks.
                items(
                    items = perks,
                    key = { it.seatFeature }
                ) { props ->
                    val onClick = remember(onSelectPerk, props) {
                        { onSelectPerk(props.seatFeature) }
                    }
                    // The remembered onClick is rebuilt only when onSelectPerk or props change, so
                    // the same lambda instance is passed here across recompositions.
                    PerkFilterItem(props, onClick)
                }
            }

            // Apply and clear only forward to the caller's callbacks; this sheet resets no
            // selection itself.
            ComposeListingFilters.FilterBottomSheetFooter(
                positiveText = applyLabel,
                clearAllText = stringResource(R.string.sg_clear),
                onPositive = onApply,
                onClearAll = onClear,
            )
        }
    }
}
