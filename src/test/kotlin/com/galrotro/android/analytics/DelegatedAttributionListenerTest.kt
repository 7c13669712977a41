/*
 * Checks that an attribution result whose AppsFlyer install conversion data reports Non-organic
 * has its af_dp link published to the registry's deeplink state. The registry runs on a trampoline
 * scheduler, which works synchronously on the calling thread, so the value is already set when the
 * assertion reads it.
 */
package com.galrotro.android.analytics

import android.app.Application
import com.galrotro.android.crashing.DefaultCrashReporter
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.mparticle.AttributionResult
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DelegatedAttributionListenerTest {

    /** A campaign install's conversion result says Non-organic, so its deferred link is published. */
    @Test
    fun campaignInstallPublishesItsDeferredLink() {
        val registry = MParticleDeeplinkRegistryImpl(Schedulers.trampoline())
        // The conversion result is nested as a JSON string inside the parameters, not as a JSON
        // object.
        val parameters = JSONObject()
            .put("af_dp", "galrotro://event/1")
            .put("MPARTICLE_APPSFLYER_INSTALL_CONVERSION_RESULT", JSONObject().put("af_status", "Non-organic").toString())

        DelegatedAttributionListener(registry, DefaultCrashReporter()).onResult(AttributionResult(92, null, parameters))

        assertEquals("galrotro://event/1", (registry.deeplink.value as DeeplinkUri.AvailableLink).uri.toString())
    }
}
