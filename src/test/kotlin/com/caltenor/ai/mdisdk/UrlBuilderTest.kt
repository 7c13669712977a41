/*
 * Checks that buildEventsUrl picks the host from the options' environment while the path stays the
 * same.
 */
package com.caltenor.ai.mdisdk

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlBuilderTest {
    /**
     * The options differ only in environment, so any change in the URL comes from it alone.
     */
    private fun options(environment: SardineEnvironment) =
        Options("client-1", "session-1", environment, true, false, true, "Native")

    @Test
    fun eventsUrlFollowsTheEnvironment() {
        assertEquals(
            "https://api.telemetry.example/v1/events/android-sdk",
            UrlBuilder.buildEventsUrl(options(SardineEnvironment.PRODUCTION)),
        )
        assertEquals(
            "https://api.sandbox.telemetry.example/v1/events/android-sdk",
            UrlBuilder.buildEventsUrl(options(SardineEnvironment.SANDBOX)),
        )
        assertEquals(
            "https://api.dev.telemetry.example/v1/events/android-sdk",
            UrlBuilder.buildEventsUrl(options(SardineEnvironment.DEVELOPMENT)),
        )
    }
}
