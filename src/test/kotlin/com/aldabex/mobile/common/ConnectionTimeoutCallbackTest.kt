/*
 * Checks that ConnectionTimeoutCallback sets a connection's connect timeout from the request's
 * retry count when no remote configuration is given. One callback and request are reused while the
 * retry counter is set to 0, 1 and 2 in turn.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.common.network.HttpClientFactory
import com.aldabex.mobile.common.network.HttpRestfulClient
import com.aldabex.mobile.common.network.MTLSConfigurator
import com.aldabex.mobile.common.network.NetworkHelper
import com.aldabex.mobile.common.network.requests.GETSimpleRequest
import com.aldabex.mobile.fortersdk.FTRSdkConfig
import com.aldabex.mobile.fortersdk.NetworkConfig
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Test

class ConnectionTimeoutCallbackTest {

    /** Without a remote configuration a request connects within 5 s, and each retry doubles it. */
    @Test
    fun connectTimeoutDoublesOnEachRetry() {
        val client = HttpRestfulClient(HttpClientFactory(MTLSConfigurator(ByteArray(0))))
        val helper = NetworkHelper(FTRSdkConfig(NetworkConfig(2)), client)
        val request = GETSimpleRequest("https://attest.invalid/attest", null)
        val callback = ConnectionTimeoutCallback(helper, request)

        // The callback reads the retry count from the request, so it is set before each
        // preConnection call on a fresh, unconnected connection.
        val timeouts = (0..2).map { retry ->
            request.mRetriesCount.set(retry)
            val connection = URL(request.mUrl).openConnection() as HttpsURLConnection
            callback.preConnection(connection)
            connection.connectTimeout
        }

        // Starting at 5000 ms and doubling per retry gives 5000, 10000 and 20000.
        assertEquals(listOf(5000, 10000, 20000), timeouts)
    }
}
