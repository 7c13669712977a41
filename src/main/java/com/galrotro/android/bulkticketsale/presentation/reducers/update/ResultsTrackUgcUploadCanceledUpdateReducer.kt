/*
 * Turns a cancelled UGC upload result into a tracking effect carrying the message's
 * uploadDurationSeconds, and returns the model unchanged.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

internal fun interface ResultsTrackUgcUploadCanceledUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.TrackUgcUploadCanceled, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.TrackUgcUploadCanceled): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?>

    /**
     * Depends only on tracker effects and holds no state of its own.
     */
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsTrackUgcUploadCanceledUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.TrackUgcUploadCanceled
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?> {
            // The duration is passed through as given, with no rounding or check. The model's
            // state is not inspected, so this works whether or not loading has finished.
            val effect = trackerEffects.trackUgcAttemptCancelled(message.uploadDurationSeconds)
            return model to effect
        }

        // Each invoke creates a new Impl with a fresh tracker effects instance.
        class MetroFactory(
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory,
        ) : Provider<ResultsTrackUgcUploadCanceledUpdateReducer> {
            override operator fun invoke(): ResultsTrackUgcUploadCanceledUpdateReducer = Impl(
                trackerEffects = trackerEffects(),
            )
        }
    }
}
