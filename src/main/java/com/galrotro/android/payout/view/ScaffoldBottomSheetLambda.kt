/*
 * Renders the address bottom sheet for the payout flow. The content gets the address line already
 * typed for the current section, the autocomplete suggestions from the props and the shared sheet
 * state. Search text edits go back through the props' query-updated callback.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galrotro.android.payout.presentation.props.PayoutProps

internal class ScaffoldBottomSheetLambda(
    private val initialized: PayoutProps.Initialized,
    private val state: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ) {
        // Only the personal address section (ordinal 2) and the business information section (ordinal 4) carry an address input.
        val existingAddress: String = when (initialized.currentInputSection.ordinal) {
            // Prefills the sheet with the first address line the user has already entered. Any
            // other section opens the sheet with an empty query.
            2 -> initialized.personalAddressProps.address1.input
            4 -> initialized.businessInformationProps.address1.input
            else -> ""
        }
        AddressBottomSheetComposables.AddressBottomSheetContent(
            address = existingAddress,
            suggestions = initialized.addressAutocompleteSuggestions,
            bottomSheetState = state,
            onAddressChanged = remember(initialized) {
                // Keyed on the props object, remember keeps the same callback reference across
                // recompositions until new props arrive. The sheet content is therefore not handed
                // a new function each time.
                initialized.onAddressSearchQueryUpdated::invoke
            },
            modifier = modifier
        )
    }
}
