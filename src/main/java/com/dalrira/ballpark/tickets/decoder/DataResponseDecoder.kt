package com.dalrira.ballpark.tickets.decoder

import com.dalrira.ballpark.tickets.DataResponse
import com.dalrira.ballpark.tickets.InvalidData
import com.dalrira.ballpark.tickets.LoadFailed
import com.dalrira.ballpark.tickets.MLBNetworkError
import com.dalrira.ballpark.tickets.NotAuthorized
import com.dalrira.ballpark.tickets.NotFound
import com.dalrira.ballpark.tickets.ServerError
import com.dalrira.ballpark.tickets.domain.TicketBackResponse
import com.dalrira.ballpark.tickets.domain.TicketsResponse
import com.dalrira.ballpark.tickets.sdk.json.JsonConfigurer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.slf4j.Logger
import java.util.Base64

/**
 * DataResponse parser
 */
class DataResponseDecoder {
    private val logger: Logger = com.dalrira.ballpark.tickets.logger.value

    /**
     * Decoder dataResponse and return TicketBackResponse.
     *
     * @param dataResponseResult The result of the host network request.
     * @return An instance of [TicketBackResponse].
     */
    internal suspend fun decodeTicketBackResponse(dataResponseResult: Result<DataResponse>): Result<TicketBackResponse> {
        // Transport failures are wrapped in InvalidData, keeping the original throwable as cause.
        dataResponseResult.onFailure {
            return Result.failure(InvalidData(e = it ?: Exception("No exception found in response")))
        }

        if (dataResponseResult.getOrNull() == null) {
            return Result.failure(InvalidData(false))
        }
        return parseTicketBackResponse(dataResponseResult.getOrNull()!!)
    }

    /**
     * Decoder dataResponse and return TicketsResponse.
     *
     * @param dataResponseResult The result of the host network request.
     * @return An instance of [TicketsResponse].
     */
    internal suspend fun decodeTicketsResponse(dataResponseResult: Result<DataResponse>): Result<TicketsResponse> {
        dataResponseResult.onFailure {
            return Result.failure(InvalidData(e = it ?: Exception("No exception found in response")))
        }

        if (dataResponseResult.getOrNull() == null) {
            return Result.failure(InvalidData(false))
        }
        return parseTicketsResponse(dataResponseResult.getOrNull()!!)
    }

    /**
     * Parse dataResponse and return TicketBackResponse.
     *
     * @param response An instance of [DataResponse].
     * @return An instance of [Result<TicketBackResponse>]
     */
    private suspend fun parseTicketBackResponse(response: DataResponse): Result<TicketBackResponse> {
        val result = runCatching {
            // A non-2xx status is thrown inside runCatching, so it becomes a failed Result and is
            // logged like a parse error. The body is never decoded for such responses.
            if (response.getStatusCode() !in 200..299) {
                throw errorForStatus(response.getStatusCode())
            }
            // The body arrives Base64-encoded and must be unpacked before JSON parsing, e.g.
            // "e30=" becomes "{}".
            val rawString = decodeBody(response)
            // A fresh Json is built on every call, from Json.Default settings adjusted by
            // JsonConfigurer.
            val json = Json(Json.Default, JsonConfigurer)
            return@runCatching json.decodeFromString<TicketBackResponse>(rawString)
        }
        result.onFailure {
            logger.error("error decoding TicketBackResponse: $it", it)
        }
        return result
    }

    /**
     * Parse dataResponse and return TicketsResponse.
     *
     * @param response An instance of [DataResponse].
     * @return An instance of [Result<TicketsResponse>]
     */
    private suspend fun parseTicketsResponse(response: DataResponse): Result<TicketsResponse> {
        val result = runCatching {
            if (response.getStatusCode() !in 200..299) {
                throw errorForStatus(response.getStatusCode())
            }
            val rawString = decodeBody(response)
            val json = Json(Json.Default, JsonConfigurer)
            // Decoding goes through RemoteTicketsResponse so its custom serializer applies. A
            // missing event fails here.
            val ticketsResponse = json.decodeFromString<RemoteTicketsResponse>(rawString)

            // Convert remote response to internal model
            TicketsResponse(
                event = ticketsResponse.event,
                tickets = ticketsResponse.tickets
            )
        }
        result.onFailure {
            logger.error("error decoding TicketsResponse: $it", it)
        }
        return result
    }

    /**
     * Decode body and unpack base64 string
     *
     * @param response An instance of [DataResponse].
     * @return String response body
     */
    private suspend fun decodeBody(response: DataResponse): String {
        // The basic decoder throws IllegalArgumentException on any character outside the Base64
        // alphabet, line breaks included. The caller's runCatching turns that into a failed
        // Result.
        val decodedBytes = Base64.getDecoder().decode(response.getBody() ?: throw InvalidData(false))
        return String(decodedBytes, Charsets.UTF_8)
    }

    companion object {
        /**
         * Maps HTTP status to an error type. 401 and 403 both give NotAuthorized and differ only
         * in message. 404 gives NotFound, and any 5xx gives ServerError, e.g. 503 gives "Server
         * Error, please try again network error: 503". Everything else, such as 302 or 429, falls
         * to LoadFailed.
         */
        private fun errorForStatus(code: Int): MLBNetworkError {
            return when (code) {
                401 -> {
                    NotAuthorized("Unauthorized")
                }
                403 -> {
                    NotAuthorized("Forbidden")
                }
                404 -> {
                    NotFound("Tickets not found ".trim(), null)
                }
                in 500..599 -> {
                    ServerError("Server Error, please try again network error: $code".trim(), null)
                }
                else -> {
                    LoadFailed("Error Loading Tickets: network error: $code".trim(), null)
                }
            }
        }
    }
}
