/*
 * Records a failed upload. For a loaded model it puts the upload sheet into Error, carrying the
 * failure's message. It also returns a tracking effect with that message and with the upload
 * duration from the incoming message. An unloaded model is returned unchanged with no effect.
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

public sealed interface ResultsUgcUploadFailureUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcUploadFailure, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcUploadFailure): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsUgcUploadFailureUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcUploadFailure,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The same message text feeds both the Error state and the tracking event.
            val errorMessage = message.message
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // Error is the state that the error-dismissed reducer later resets to Idle. The
            // selected uri is kept so the user can retry.
            val nextModel = loadedModel.copy(ugcUploadSheetState = UgcUploadSheetState.Error(errorMessage))

            val tracker = trackerEffects.trackUgcSubmitError(
                loaded = loadedModel,
                uploadDurationSeconds = message.uploadDurationSeconds,
                errorMessage = errorMessage,
            )

            return nextModel to tracker
        }
    }
}
