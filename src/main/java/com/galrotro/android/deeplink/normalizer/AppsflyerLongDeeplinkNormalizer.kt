package com.galrotro.android.deeplink.normalizer

import android.net.Uri
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.data.ServiceProvider
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * Can be passed in the normalizer set that DeeplinkNormalizationControllerImpl takes.
 * Unwraps AppsFlyer long links to the deep link they carry in af_dp_android, af_dp or link.
 */
class AppsflyerLongDeeplinkNormalizer(
    val crashReporter: CrashReporter
) : ExceptionalDeeplinkNormalizer {

    override fun matches(link: DeeplinkUri.AvailableLink): Boolean =
        link.serviceProvider == ServiceProvider.APPSFLYER &&
            LINK_PARAMETERS.any { it in link.uri.queryParameterNames }

    /**
     * The parameters are read in the order af_dp_android, af_dp, link: "?af_dp=x&link=y" yields x.
     * A target without a scheme gets the app's own scheme.
     */
    override fun normalize(uri: Uri): Uri {
        val encoded = LINK_PARAMETERS.firstNotNullOfOrNull { uri.getQueryParameter(it) }
        if (encoded == null) {
            // Only reached for a uri that does not match; it is reported and kept.
            crashReporter.failsafe(RuntimeException("should not have matched Uri: $uri"))
            return uri
        }

        val targetLink = Uri.parse(encoded)
        return if (targetLink.scheme.isNotNullOrBlank()) targetLink else Uri.parse("galrotro://$targetLink")
    }

    private companion object {
        val LINK_PARAMETERS = listOf("af_dp_android", "af_dp", "link")
    }
}
