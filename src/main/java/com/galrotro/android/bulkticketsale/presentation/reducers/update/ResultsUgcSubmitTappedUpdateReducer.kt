/*
 * Starts the upload of the selected image. A loaded model with a selected uri moves the upload
 * sheet to Uploading. It returns a batch of a click-tracking effect tagged SUBMIT_PHOTOS and the
 * upload effect, which is given the uri and the flow's upload parameters. Without a loaded model
 * or a selected image, nothing changes and no effect is returned.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowButtonType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

public sealed interface ResultsUgcSubmitTappedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.UgcSubmitTapped, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Results.UgcSubmitTapped): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsUgcSubmitTappedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Results.UgcSubmitTapped,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val loadedModel = model.loadedOrNull()
                ?: return model to none()

            // With no image picked, the tap does nothing: no state change, no tracking and no
            // upload.
            val selectedUri = loadedModel.ugcSelectedImageUri
                ?: return model to none()

            // Missing flow details and missing parameters both become an empty map, so the upload
            // still starts.
            val uploadParams = loadedModel.ugcFlowDetails?.uploadParameters ?: emptyMap()

            // Uploading is the only state in which the cancel reducer acts. The selected uri is
            // kept so the success reducer can copy it into submittedUgcImageUri.
            val nextModel = loadedModel.copy(ugcUploadSheetState = UgcUploadSheetState.Uploading)

            val tracker = trackerEffects.trackUgcClick(
                loaded = loadedModel,
                buttonType = TsmEnumUserGeneratedContentUploadFlowButtonType.SUBMIT_PHOTOS,
            )

            val uploadEffect = effects.uploadUgcPhoto(selectedUri, uploadParams)

            return nextModel to batch(tracker, uploadEffect)
        }
    }
}
