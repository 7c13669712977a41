/*
 * Records a finished upload. For a loaded model it moves the upload sheet to Submitted and stores
 * the image as submittedUgcImageUri. It returns a success tracking effect with the upload duration
 * from the message. Unloaded models pass through with no effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public sealed interface ResultsUgcUploadSuccessUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcUploadSuccess, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcUploadSuccess): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsUgcUploadSuccessUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcUploadSuccess,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // The current selection wins, and if it was cleared the earlier submitted uri is kept.
            // For example, selected A with submitted B saves A. Selected null with submitted B
            // keeps B. If both are null, null is stored.
            val uriToSave = loadedModel.ugcSelectedImageUri
                ?: loadedModel.submittedUgcImageUri

            // ugcSelectedImageUri is not cleared here, so the image stays selected after
            // submission.
            val nextModel = loadedModel.copy(
                ugcUploadSheetState = UgcUploadSheetState.Submitted,
                submittedUgcImageUri = uriToSave,
            )

            val tracker = trackerEffects.trackUgcSubmitSuccess(
                loaded = loadedModel,
                uploadDurationSeconds = message.uploadDurationSeconds,
            )

            return nextModel to tracker
        }
    }
}
