/*
 * Starts a photo upload after cancelling any upload job still running, which makes that earlier
 * job report a cancellation. The start time is read before launching, so the reported durations
 * include the time spent waiting for the dispatcher.
 */
package com.galrotro.android.bulkticketsale.presentation

import android.net.Uri
import android.os.SystemClock
import kotlinx.serialization.json.JsonElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BulkTicketSaleEffects.uploadUgcPhoto(
    imageUri: Uri,
    uploadParameters: Map<String, JsonElement>,
    dispatch: (message: BulkTicketSaleMessage) -> Unit,
) {
    ugcUploadJob?.cancel()
    val uploadStartedAtMs = SystemClock.elapsedRealtime()
    ugcUploadJob = CoroutineScope(ioDispatcher).launch {
        uploadUgcPhotoJob(
            imageUri = imageUri,
            uploadParameters = uploadParameters,
            dispatch = dispatch,
            uploadStartedAtMs = uploadStartedAtMs,
        )
    }
}
