package com.galrotro.android.bulkticketsale.listing.data.service

import com.galrotro.android.bulkticketsale.listing.data.api.UgcUploadApi
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Orchestrates the UGC photo upload flow:
 * 1. Request a presigned S3 URL from the backend
 * 2. Upload the image bytes directly to S3
 * 3. Submit UGC metadata (including the image UUID) to the backend
 *
 */
@Inject
class UgcPhotoUploadService(
    private val ugcUploadApi: UgcUploadApi,
) {
    /**
     * This client is used only for the PUT to the presigned URL.
     */
    private val s3Client = OkHttpClient()

    suspend fun upload(
        bytes: ByteArray,
        fields: Map<String, JsonElement>,
    ) {
        // This copy leaves the caller's map untouched. A caller-supplied file_size_bytes is
        // replaced by the real byte count.
        val fieldsWithSize = fields.toMutableMap()
        fieldsWithSize["file_size_bytes"] = JsonPrimitive(bytes.size)

        val response = ugcUploadApi.getPresignedUrl(JsonObject(fieldsWithSize))

        // The steps run in sequence. A throw here means submitUgc is never called.
        uploadToS3(response.uploadUrl, bytes)

        // This builds from the original fields, so file_size_bytes goes only to the presign
        // request. image_uuids always holds exactly one element.
        val ugcFields = fields.toMutableMap()
        ugcFields["image_uuids"] = JsonArray(listOf(JsonPrimitive(response.imageUuid)))
        ugcUploadApi.submitUgc(JsonObject(ugcFields))
    }

    suspend fun uploadToS3(url: String, bytes: ByteArray) {
        val request =
            Request
                .Builder()
                .url(url)
                .put(bytes.toRequestBody("image/jpeg".toMediaType()))
                .header("Content-Length", bytes.size.toString())
                .header("If-None-Match", "*") // S3 answers 412 if an object already exists at this URL
                .build()

        // Besides 2xx, a 412 (object already present) also passes, so the flow goes on to
        // submitUgc.
        s3Client
            .newCall(request)
            .await()
            .use { response ->
                if (!response.isSuccessful && response.code != 412) {
                    throw java.io.IOException("S3 upload failed with status ${response.code}")
                }
            }
    }
}

/** Enqueues the call and suspends until it completes; cancelling the coroutine cancels the call. */
private suspend inline fun Call.await(): Response =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(
            object : Callback {
                // The caller owns the response and must close it; uploadToS3 does this with use.
                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }
            },
        )
    }
