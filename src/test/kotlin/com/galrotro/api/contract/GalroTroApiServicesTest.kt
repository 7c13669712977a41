/*
 * Calls the ingestion dismiss service against a local mock server that answers 200 with no body,
 * and passes the request URL in full.
 */
package com.galrotro.api.contract

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class GalroTroApiServicesTest {

    /** A dismiss the server accepts with an empty body completes without an error. */
    @Test
    fun dismissIngestionWithEmptyBodySucceeds() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        try {
            val service = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GalroTroApiServices.DismissIngestionService::class.java)

            // The full URL is built from the server's address plus the dismiss path.
            service.dismissIngestion(server.url("/ingestions/7/dismiss").toString())
                .test().assertNoErrors().assertComplete()
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown()
        }
    }
}
