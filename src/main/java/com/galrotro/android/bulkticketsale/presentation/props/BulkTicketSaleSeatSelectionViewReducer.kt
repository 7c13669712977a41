/*
 * Maps loaded sale preferences to seat-selection props through an invoke operator, so callers can
 * use an instance like a function; Impl builds the props from the preferences' selections and
 * params alone.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import kotlinx.collections.immutable.toImmutableList

public interface BulkTicketSaleSeatSelectionViewReducer {

    operator fun invoke(preferences: BulkTicketSaleModel.Loaded.Preferences): BulkTicketSaleSeatSelectionProps

    public class Impl : BulkTicketSaleSeatSelectionViewReducer {
        override fun invoke(preferences: BulkTicketSaleModel.Loaded.Preferences): BulkTicketSaleSeatSelectionProps {
            // The seats on offer are the ones listed for the selected quantity.
            return BulkTicketSaleSeatSelectionProps(
                selectedSeatSelection = preferences.selections.seatSelection,
                availableSeatSelections = preferences.params.availableSeatSelectionsByQuantity[preferences.selections.quantity].orEmpty().toImmutableList(),
                seatSelectionEnabled = preferences.params.seatSelectionEnabled,
                section = preferences.params.section,
                row = preferences.params.row,
            )
        }
    }
}
