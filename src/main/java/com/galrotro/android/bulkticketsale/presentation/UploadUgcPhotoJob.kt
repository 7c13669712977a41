/*
 * Reads the whole image at the URI into memory, uploads it with the given parameters, and
 * dispatches success or failure along with the elapsed whole seconds. Cancellation is reported
 * through trackUgcUploadCanceled and then rethrown, so the coroutine still ends as cancelled.
 */
package com.galrotro.android.bulkticketsale.presentation

import android.net.Uri
import android.os.SystemClock
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun BulkTicketSaleEffects.uploadUgcPhotoJob(
    imageUri: Uri,
    uploadParameters: Map<String, JsonElement>,
    dispatch: (message: BulkTicketSaleMessage) -> Unit,
    uploadStartedAtMs: Long,
) {
    // The cancellation catch must come before the general Exception catch, because
    // CancellationException is itself an Exception and would otherwise be reported as a failure.
    try {
        // A null stream becomes an IllegalStateException, which the general catch below reports as
        // an upload failure.
        val inputStream = application.contentResolver.openInputStream(imageUri)
            ?: error("Unable to open input stream for URI: $imageUri")
        // use closes the stream even when reading throws.
        val imageBytes = inputStream.use { it.readBytes() }

        ugcUploadRepository.uploadPhoto(imageBytes, uploadParameters).fold(ifLeft = { failure ->
            val durationSecs = (SystemClock.elapsedRealtime() - uploadStartedAtMs) / 1000L
            dispatch(
                BulkTicketSaleMessage.Results.UgcUploadFailure(
                    message = failure.toString(),
                    uploadDurationSeconds = durationSecs,
                ),
            )
        }, ifRight = { response ->
            val durationSecs = (SystemClock.elapsedRealtime() - uploadStartedAtMs) / 1000L
            dispatch(BulkTicketSaleMessage.Results.UgcUploadSuccess(uploadDurationSeconds = durationSecs))
        })
    } catch (e: CancellationException) {
        // Track the cancellation even though this coroutine is already cancelled
        withContext(NonCancellable) {
            trackUgcUploadCanceled(
                dispatch = dispatch,
                uploadStartedAtMs = uploadStartedAtMs,
            )
        }
        // Rethrowing keeps the job cancelled; swallowing the exception would let it complete
        // normally.
        throw e
    } catch (e: Exception) {
        // Any other error, such as a failed stream open or read, is logged and then dispatched as
        // a failure. localizedMessage may be null, so a fallback text is used in that case.
        logger.e("BulkTicketSaleEffects", "UGC upload failed", e)
        val durationSecs = (SystemClock.elapsedRealtime() - uploadStartedAtMs) / 1000L
        dispatch(
            BulkTicketSaleMessage.Results.UgcUploadFailure(
                message = e.localizedMessage ?: "Upload failed",
                uploadDurationSeconds = durationSecs,
            ),
        )
    }
}
