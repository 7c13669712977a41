/*
 * Runs links through a normalization controller holding only the AppsFlyer long-link normalizer
 * and checks the link it returns. The crash reporter fake records failsafe reports so a test can
 * check that nothing was reported.
 */
package com.galrotro.android.deeplink.controller

import android.app.Application
import android.net.Uri
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.data.ServiceProvider
import com.galrotro.android.deeplink.normalizer.AppsflyerLongDeeplinkNormalizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An AppsFlyer long link is unwrapped to the deep link it carries (af_dp_android, then af_dp, then
 * link); a target without a scheme gets the app's own scheme; links of other providers pass as
 * they are. (Robolectric: android.net.Uri.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsflyerLongDeeplinkNormalizationTest {

    /**
     * Every throwable passed to failsafe, null included; all other reporter calls are ignored.
     */
    private val reported = mutableListOf<Throwable?>()
    private val crashReporter = object : CrashReporter {
        override fun crash(throwable: Throwable) = Unit
        override fun failsafe(throwable: Throwable?) { reported += throwable }
        override fun log(message: String) = Unit
        override fun logException(throwable: Throwable) = Unit
        override fun logExceptionDeprecated(throwable: Throwable?) = Unit
        override fun setAnalyticsSessionId(sessionId: String) = Unit
        override fun setBool(value: Boolean) = Unit
        override fun setString(key: String, value: String) = Unit
        override fun setUserIdentifier(identifier: String?) = Unit
    }
    /**
     * A set with a single normalizer, so each result comes either from that normalizer or from the
     * link passing through unchanged.
     */
    private val controller = DeeplinkNormalizationControllerImpl(setOf(AppsflyerLongDeeplinkNormalizer(crashReporter)))

    private fun link(uri: String, provider: ServiceProvider) = DeeplinkUri.AvailableLink(Uri.parse(uri), provider)

    @Test
    fun afDpWinsOverLinkAndGetsTheAppScheme() {
        val normalized = controller.normalizeLink(
            link("https://app.onelink.example/x?link=https%3A%2F%2Fexample.com%2Fa&af_dp=events%2F123", ServiceProvider.APPSFLYER),
        )
        // af_dp's events/123 has no scheme, so the app scheme is prefixed. The link parameter is
        // ignored even though it is present.
        assertEquals(link("galrotro://events/123", ServiceProvider.APPSFLYER), normalized)
        assertEquals(emptyList<Throwable?>(), reported)
    }

    @Test
    fun afDpAndroidWithSchemeIsKept() {
        val normalized = controller.normalizeLink(
            link("https://app.onelink.example/x?af_dp=events%2F1&af_dp_android=galrotro%3A%2F%2Fperformers%2F7", ServiceProvider.APPSFLYER),
        )
        // af_dp_android already has a scheme and wins over af_dp.
        assertEquals(Uri.parse("galrotro://performers/7"), (normalized as DeeplinkUri.AvailableLink).uri)
    }

    @Test
    fun otherProvidersAndLinksWithoutParametersPassUnchanged() {
        val iterable = link("https://links.galrotro.com/a?af_dp=events%2F1", ServiceProvider.ITERABLE)
        // assertSame: a link left alone must come back as the same instance, not an equal copy.
        assertSame(iterable, controller.normalizeLink(iterable))
        // Only pid is present, so there is no target to unwrap.
        val plain = link("https://app.onelink.example/x?pid=1", ServiceProvider.APPSFLYER)
        assertSame(plain, controller.normalizeLink(plain))
        assertSame(DeeplinkUri.NoLink, controller.normalizeLink(DeeplinkUri.NoLink))
    }
}
