/*
 * Stores the image the user picked for upload. When the model is loaded it replaces any earlier
 * selection with message.uri, resets the upload sheet to Idle and returns a click-tracking effect
 * tagged UPLOAD_FILE. An unloaded model is returned as is with no effect.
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

public sealed interface ResultsUgcImageSelectedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcImageSelected, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcImageSelected): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsUgcImageSelectedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcImageSelected,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // An unloaded model ignores the selection entirely, including the tracking.
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // Resetting to Idle here means a sheet left in Error or Submitted returns to Idle once
            // a new image is picked.
            val nextModel = loadedModel.copy(
                ugcSelectedImageUri = message.uri,
                ugcUploadSheetState = UgcUploadSheetState.Idle,
            )

            // The tracker gets the model from before the copy, so its ugcSelectedImageUri is the
            // previous selection or null, not message.uri.
            val tracker = trackerEffects.trackUgcClick(
                loaded = loadedModel,
                buttonType = TsmEnumUserGeneratedContentUploadFlowButtonType.UPLOAD_FILE,
            )

            return nextModel to tracker
        }
    }
}
