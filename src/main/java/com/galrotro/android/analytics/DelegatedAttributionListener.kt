/*
 * Turns mParticle attribution callbacks into two registry values: a DeeplinkUri and an Attribution
 * built from that link's query parameters. An error publishes NoLink and NoAttribution. A result
 * is handled by its service provider id, and the AppsFlyer branch reads its link from several
 * parameter keys and can suppress it. A suppressed link updates neither relay, so subscribers keep
 * the value they already had. Both callbacks cast the registry to MParticleDeeplinkRegistryImpl to
 * reach its relays, so any other implementation throws ClassCastException.
 */
package com.galrotro.android.analytics

import android.net.Uri

import com.mparticle.AttributionError
import com.mparticle.AttributionListener
import com.mparticle.AttributionResult
import com.galrotro.android.analytics.attribution.AttributionParams
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.deeplink.DeeplinkUtils
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.data.ServiceProvider
import com.galrotro.android.deeplink.prependGalroTroSchemeIfNeeded
import org.json.JSONObject

public class DelegatedAttributionListener(
    private val registry: MParticleDeeplinkRegistry,
    private val crashReporter: CrashReporter,
) : AttributionListener {

    override fun onError(e: AttributionError) {
        // A failed attribution gives no link to follow and no attribution params, so whoever waits
        // on the registry goes on without them.
        (registry as MParticleDeeplinkRegistryImpl).deeplink.accept(DeeplinkUri.NoLink)
        registry.attributionParams.accept(Attribution.NoAttribution)
    }

    override fun onResult(result: AttributionResult) {
        // Starts as NoLink; null is kept for a suppressed link, which makes the publishing step
        // below skip.
        var deeplinkUri: DeeplinkUri? = DeeplinkUri.NoLink

        when (result.serviceProviderId) {

            // Provider 80 uses result.link as it stands, tagged UNKNOWN, and a missing link gives
            // NoLink.
            80 -> {
                deeplinkUri = result.link?.let {
                    DeeplinkUri.AvailableLink(
                        uri = Uri.parse(it).prependGalroTroSchemeIfNeeded(),
                        serviceProvider = ServiceProvider.UNKNOWN
                    )
                } ?: DeeplinkUri.NoLink
            }

            // Link from AppsFlyer
            92 -> {
                // Keys are tried in order af_dp_android, af_dp, link, then result.link.
                // runCatching turns a failing getString, such as one on a missing key, into null,
                // so the next source is tried. For example, parameters holding only af_dp give
                // that value.
                var link = result.parameters?.runCatching {
                    getString("af_dp_android")
                }?.getOrNull()

                if (link == null) {
                    link = result.parameters?.runCatching {
                        getString("af_dp")
                    }?.getOrNull()

                    if (link == null) {
                        link = result.parameters?.runCatching {
                            getString("link")
                        }?.getOrNull() ?: result.link
                    }
                }

                // The install conversion result arrives as a JSON string, or null when it is
                // absent or unreadable.
                val conversionResult = result.parameters?.runCatching {
                    getString("MPARTICLE_APPSFLYER_INSTALL_CONVERSION_RESULT")
                }?.getOrNull()

                // An install conversion result whose af_status is "Organic" is treated as organic,
                // and the deeplink is suppressed.
                val isOrganicInstall = conversionResult?.runCatching {
                    // Malformed JSON is caught and counts as not organic, and a missing af_status
                    // gives an empty string, which also counts as not organic.
                    JSONObject(this).optString("af_status")
                }?.getOrNull() == "Organic"

                // A null result means suppressed, and a link containing links.example is
                // suppressed as well as an organic install.
                deeplinkUri = when {
                    isOrganicInstall -> null
                    link?.contains("links.example") == true -> null
                    else -> link?.let {
                        DeeplinkUri.AvailableLink(
                            uri = Uri.parse(it).prependGalroTroSchemeIfNeeded(),
                            serviceProvider = ServiceProvider.APPSFLYER,
                        )
                    } ?: DeeplinkUri.NoLink
                }
            }
            else -> {
                // An unknown provider is reported through failsafe, and its link is then handled
                // the same way as provider 80.
                crashReporter.failsafe(RuntimeException("Unknown MParticle Service (${result.serviceProviderId}) handling Deeplink. This could cause deeplinks to fail"))
                deeplinkUri = result.link?.let {
                    DeeplinkUri.AvailableLink(
                        uri = Uri.parse(it).prependGalroTroSchemeIfNeeded(),
                        serviceProvider = ServiceProvider.UNKNOWN
                    )
                } ?: DeeplinkUri.NoLink
            }
        }

        // When the link is suppressed, both relays keep their current value, which may still be a
        // Waiting state.
        if (deeplinkUri != null) {
            (registry as MParticleDeeplinkRegistryImpl).deeplink.accept(deeplinkUri)
            // The Attribution comes from the published link's query. NoLink, or a link whose query
            // yields no params, becomes NoAttribution.
            val attribution = when (deeplinkUri) {
                is DeeplinkUri.AvailableLink -> {
                    with(DeeplinkUtils) { deeplinkUri.uri.toAttributionParams() }?.let {
                        Attribution.AvailableAttribution(
                            AttributionParams(
                                affiliateId = it.affiliateId,
                                productId = it.productId,
                                placementId = it.placementId,
                                campaignUrl = it.campaignUrl,
                            )
                        )
                    }
                }

                else -> null
            } ?: Attribution.NoAttribution
            // Deeplink is published before attribution, so code reacting to this value can already
            // read the matching deeplink from the registry.
            registry.attributionParams.accept(attribution)
        }
    }
}
