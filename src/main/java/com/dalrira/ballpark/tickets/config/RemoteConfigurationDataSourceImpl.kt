/*
 * Loads ticket settings over HTTP from documents in a Firestore collection. getConfiguration first
 * tries the document named for Android and this version, and uses the shared "default" document
 * only when that returns null. Both lookups go through fetchConfiguration, which decodes the JSON
 * body into ConfigurationResponse before it is mapped to TicketsConfiguration.
 */
package com.dalrira.ballpark.tickets.config

import com.dalrira.ballpark.tickets.logger as mlbLogger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.json.Json
import org.slf4j.Logger

internal class RemoteConfigurationDataSourceImpl(
    private val version: String,
) {
    private val logger: Logger = mlbLogger.value

    /**
     * The last fallback keeps only the version, so allowsBarcodeAnimation stays false.
     */
    private val defaultConfiguration = TicketsConfiguration(
        version = version,
    )

    /**
     * Unlike getAndroidConfiguration, this never returns null because a failed fetch yields
     * defaultConfiguration.
     */
    suspend fun getDefaultConfiguration(): TicketsConfiguration =
        fetchConfiguration("default").getOrNull()?.let { response ->
            TicketsConfiguration(
                version = version,
                allowsBarcodeAnimation = response.fields.allowsBarcodeAnimation.booleanValue,
            )
        } ?: defaultConfiguration

    /**
     * A ResponseException is rethrown to the caller and skips every fallback, while any other
     * throwable is logged and returned as a failure.
     */
    private suspend fun fetchConfiguration(documentId: String): Result<ConfigurationResponse> =
        kotlin.runCatching {
            val url =
                "https://firestore.googleapis.com/v1beta1/projects/YOUR_PROJECT_ID/databases/(default)/documents/MLBTicketsConfiguration/$documentId"

            logger.info("fetching default configuration from: $url")

            // Decoding uses the default Json, so a malformed body or unexpected keys throw and
            // become a failure.
            httpClient.prepareGet(url) {
                accept(ContentType.Application.Json)
            }.execute()
                .bodyAsText().let { Json.decodeFromString<ConfigurationResponse>(it) }
        }
            .onFailure { throwable ->
                when (throwable) {
                    is ResponseException -> throw throwable

                    else -> {
                        logger.error("Error fetching Configuration for $documentId: $throwable", throwable)

                        return Result.failure(throwable)
                    }
                }
            }

    /**
     * Being lazy, the client is built on the first fetch, not when the class is constructed.
     */
    private val httpClient by lazy<HttpClient> {
        HttpClient()
    }

    /**
     * For example, version "5.2" requests document Android_5.2, and a failure returns null.
     */
    suspend fun getAndroidConfiguration(): TicketsConfiguration? =
        fetchConfiguration("Android_${version}").getOrNull()?.let { response ->
            TicketsConfiguration(
                version = version,
                allowsBarcodeAnimation = response.fields.allowsBarcodeAnimation.booleanValue,
            )
        }

    // The platform-specific document wins; the shared default is the fallback.
    suspend fun getConfiguration(): TicketsConfiguration =
        getAndroidConfiguration()
            ?: getDefaultConfiguration()
}
