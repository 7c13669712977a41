/*
 * Handles a tap on the delete control of the image upload sheet. For a loaded model it clears the
 * selected image uri, puts the upload sheet back to Idle and returns a click-tracking effect
 * tagged DISCARD_FILE. Any other model is returned unchanged with no effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowButtonType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public sealed interface ResultsUgcDeleteTappedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcDeleteTapped, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcDeleteTapped): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsUgcDeleteTappedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcDeleteTapped,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // An unloaded model drops the message, so the same model comes back with no effect and
            // no tracking fires.
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // The sheet ends Idle whatever state it was in before.
            val nextModel = loadedModel.copy(
                ugcSelectedImageUri = null,
                ugcUploadSheetState = UgcUploadSheetState.Idle,
            )

            // Tracking reads loadedModel, the state before the reset, so the event still sees the
            // image being discarded.
            val tracker = trackerEffects.trackUgcClick(
                loaded = loadedModel,
                buttonType = TsmEnumUserGeneratedContentUploadFlowButtonType.DISCARD_FILE,
            )

            return nextModel to tracker
        }
    }
}
