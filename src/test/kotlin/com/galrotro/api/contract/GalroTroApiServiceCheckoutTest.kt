/*
 * Runs the checkout service's cart abandonment against a local mock server that answers 200 with
 * no body.
 */
package com.galrotro.api.contract

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class GalroTroApiServiceCheckoutTest {

    /** A cart abandonment the server accepts with an empty body completes without an error. */
    @Test
    fun abandonCartWithEmptyBodySucceeds() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setResponseCode(200))
        server.start()
        try {
            // No converter factory is added, so the call must complete without decoding a body.
            val service = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GalroTroApiServiceCheckout::class.java)

            // The RxJava 2 adapter made by create() runs the call on the subscribing thread, so
            // test() already holds the result.
            service.abandonCart("cart-1").test().assertNoErrors().assertComplete()
        } finally {
            server.shutdown()
        }
    }
}
