/*
 * Serves sell activity details from a bundled JSON resource, which is indexed by transaction id on
 * first lookup. Misses and every delist call fail with the HttpException type Retrofit uses for
 * error responses.
 */
package com.galrotro.android.sellactivitydetail.data.api

import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import kotlinx.serialization.Serializable
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Fake implementation of [SellActivityDetailApi].
 *
 * Loads mock listing data from a JSON file and provides deterministic responses
 * based on the provided listing ID.
 */
public class FakeSellActivityDetailApi : SellActivityDetailApi {
    @Serializable
    data class MockDataWrapper(
        val responses: List<SellActivityDetailResponse>,
    )

    /**
     * Parsed on first access. A missing file or malformed JSON throws from that access, and when
     * two entries share a transaction id, the later one wins.
     */
    private val mockData: Map<String, SellActivityDetailResponse> by lazy {
        val resourcePath = "/mock_sell_activity_detail.json"

        /**
         * The leading slash resolves the path from the classpath root rather than from this
         * class's package.
         */
        FakeSellActivityDetailApi::class.java.getResourceAsStream(resourcePath)?.let { stream ->
            val jsonString = stream
                .bufferedReader()
                .use { it.readText() }

            GalroTroJson.serializer
                .decodeFromString(MockDataWrapper.serializer(), jsonString)
                .responses
                .associateBy { it.transaction.id }
        } ?: error("Mock data file not found: $resourcePath")
    }

    /**
     * Always fails with a 500, so delisting never succeeds here.
     */
    override suspend fun delistListing(sellActivityId: String) {
        throw HttpException(
            Response.error<Any?>(500, "Cannot delist mock listing".toResponseBody()),
        )
    }

    override suspend fun fetchSellActivityDetailById(sellActivityId: String): SellActivityDetailResponse {
        return mockData[sellActivityId]
            ?: run {
                // An unknown id raises a 404 whose body names the id, instead of returning null.
                throw HttpException(
                    Response.error<Any?>(404, "Mock listing not found for ID: $sellActivityId".toResponseBody()),
                )
            }
    }
}
