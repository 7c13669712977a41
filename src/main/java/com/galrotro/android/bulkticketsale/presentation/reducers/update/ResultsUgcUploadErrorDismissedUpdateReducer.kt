/*
 * Clears an upload error once the user dismisses it. A loaded model whose sheet is in Error goes
 * back to Idle, and every other model is returned unchanged. It never produces an effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

public sealed interface ResultsUgcUploadErrorDismissedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcUploadErrorDismissed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcUploadErrorDismissed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl : ResultsUgcUploadErrorDismissedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcUploadErrorDismissed,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // Only reset if we're in an Error state
            if (loadedModel.ugcUploadSheetState !is UgcUploadSheetState.Error) {
                return model to none()
            }

            // The selected image uri is left in place, so a following submit tap can retry without
            // picking the image again.
            val nextModel = loadedModel.copy(
                ugcUploadSheetState = UgcUploadSheetState.Idle,
            )

            return nextModel to none()
        }
    }
}
