package com.galrotro.spreedly

import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import com.galrotro.spreedly.http.SpreedlyGson
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends one request body to the vault as JSON, authorized by the environment key, and reads the
 * transaction it answers with. An unsuccessful transaction comes back as a response; only a
 * body that holds none throws.
 */
internal class SpreedlyUtil(
  private val environmentKey: String,
  private val client: OkHttpSpreedlyClient,
  private val base64Converter: Base64Converter,
  private val logger: Logger
) {

  @Throws(SpreedlyException::class, IOException::class)
  fun post(body: Any, url: String): SpreedlyTransactionResponse {
    val json = SpreedlyGson.json.encodeToString(serializer(body.javaClass), body)
    val request = Request.Builder()
      .url(url)
      .header("Authorization", "Basic " + base64Converter.encode("$environmentKey:"))
      .header("Accept", "application/json")
      .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
      .build()

    client.execute(request).use { response ->
      // The card data stays out of the log: only the address and the status are written.
      logger.d(TAG, "POST $url: ${response.code}")
      val text = response.body?.string()
      if (text.isNullOrBlank()) {
        throw SpreedlyException("Empty response from $url (${response.code})")
      }
      return try {
        SpreedlyGson.json.decodeFromString(SpreedlyTransactionResponse.serializer(), text)
      } catch (e: SerializationException) {
        throw SpreedlyException("Unreadable response from $url (${response.code})", e)
      } catch (e: IllegalArgumentException) {
        throw SpreedlyException("Unreadable response from $url (${response.code})", e)
      }
    }
  }

  private companion object {
    const val TAG = "SpreedlyUtil"
  }
}
