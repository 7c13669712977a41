/*
 * Stores the split option the user chose on a loaded bulk ticket sale model and returns a tracking
 * effect for it. The option replaces the one in the preference selections even when unchanged, so
 * a repeat choice still sends an event. No prices are recalculated here. A model that is not
 * Loaded throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SettingsUserSelectedSplitsUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Settings.UserSelectedSplits, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.UserSelectedSplits): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SettingsUserSelectedSplitsUpdateReducer {
        override fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.UserSelectedSplits): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> = when (model) {
            is BulkTicketSaleModel.Loaded -> {
                val selectedSplitOption = message.splitOption

                val selections = model.preferences.selections.copy(
                    splitOption = selectedSplitOption,
                )

                // The copy chain rebuilds only selections inside preferences; every other field of
                // the loaded model is carried over as is.
                model.copy(
                    preferences = model.preferences.copy(
                        selections = selections,
                    ),
                ) to trackerEffects.trackSplitsChange(
                    splitOption = message.splitOption,
                )
            }

            else -> {
                // Throws IllegalStateException for any model that is not Loaded.
                error("Attempted to select splits on a non-loaded model")
            }
        }
    }
}
