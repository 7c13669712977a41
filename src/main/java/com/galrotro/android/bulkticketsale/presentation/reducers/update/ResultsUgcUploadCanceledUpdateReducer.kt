/*
 * Stops an upload that is in progress. The model must be loaded and the sheet must be Uploading.
 * In that case it clears the selected image, resets the sheet to Idle, hides the bottom sheet and
 * returns the cancel effect from the effects class. In every other case the model comes back
 * unchanged with no effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public sealed interface ResultsUgcUploadCanceledUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcUploadCanceled, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcUploadCanceled): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : ResultsUgcUploadCanceledUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcUploadCanceled,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // Only cancel if we're currently uploading
            if (loadedModel.ugcUploadSheetState !is UgcUploadSheetState.Uploading) {
                // A repeated cancel finds the sheet already Idle and ends here, so cancelUgcUpload
                // is not called again.
                return model to none()
            }

            // Of these reducers, only this one hides the bottom sheet. With the uri cleared, a
            // success message arriving later keeps the earlier submittedUgcImageUri rather than
            // this image.
            val nextModel = loadedModel.copy(
                ugcSelectedImageUri = null,
                ugcUploadSheetState = UgcUploadSheetState.Idle,
                bottomSheetState = BulkTicketSaleBottomSheetState.Hidden,
            )

            // Cancel the upload in the effects class
            val cancelEffect = effects.cancelUgcUpload()

            return nextModel to cancelEffect
        }
    }
}
