/*
 * Builds the listings API against a local URL with an interceptor that answers every call with an
 * empty JSON body and a converter that records the access code it gets. It then checks where a
 * call made through the GalroTroApiListings interface puts the access code and the device id.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class GalroTroApiListingsAndMapsImplTest {

    @Test
    fun listingsThroughTheInterfaceSendsAccessCodeAndDeviceIdToTheirOwnFields() {
        // Both variables are written from inside the interceptor and the converter and read after
        // the blocking call returns.
        var requestUrl: HttpUrl? = null
        var convertedAccessCode: String? = null
        // Answers every call itself, so no request leaves the test.
        val answer = Interceptor { chain ->
            requestUrl = chain.request().url
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        }
        val converter = object : GalroTroApiListingsResponseConverter {
            override fun convertListingsResponse(listingsResponse: ListingsResponse, accessCode: String?): Single<ListingsResponseMeta> {
                convertedAccessCode = accessCode
                // Wraps the parsed response unchanged, so the test depends only on the recorded
                // access code.
                return Single.just(ListingsResponseMeta(listingsResponse))
            }
        }
        val url = "http://localhost/".toHttpUrl()
        // Both base URLs point at the same local address, and the trampoline scheduler runs the
        // work on the calling thread.
        val api: GalroTroApiListings = GalroTroApiListingsAndMapsImpl(
            url, url, converter, listOf(answer), emptyList(), emptyList(), Schedulers.trampoline()
        )

        // The 7L and the empty map are passed but nothing about them is checked.
        api.listings("CODE", 7L, emptyMap(), "DEVICE").blockingGet()

        // The device id must appear as sixpack_client_id, and the access code as sgo_ac as well as
        // in the converter call.
        assertEquals("DEVICE", requestUrl!!.queryParameter("sixpack_client_id"))
        assertEquals("CODE", requestUrl!!.queryParameter("sgo_ac"))
        assertEquals("CODE", convertedAccessCode)
    }
}
