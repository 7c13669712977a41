package com.galrotro.android.deeplink

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import io.reactivex.Single

/**
 * Use OneLink to get the deeplink from the short link
 */
class AppsFlyerThirdPartyDeeplinkResolver(
    val application: Application,
    val appsFlyerLibProvider: AppsFlyerLibProvider
) : ThirdPartyDeeplinkResolver {
    override suspend fun resolve(url: String): String? {
        val parsed = url.toUri()

        // Null when the AppsFlyer kit is inactive or the link is not on the OneLink host.
        return getAppsFlyerInstance()?.let { appsFlyer ->

            if (parsed.host == "app.onelink.example") {
                return appsFlyer.getOneLinkDeepLinkValue(parsed).getDeepLinkValue(parsed)
                    ?.prependGalroTroSchemeIfNeeded()
                    ?.toString()
            }

            null
        }
    }

    private fun getAppsFlyerInstance(): AppsFlyerLib? {
        val kitId = 92 // AppsFlyer
        val isKitActive = appsFlyerLibProvider.isThirdPartyServiceActiveLogic.mparticle.isKitActive(kitId)

        return if (isKitActive) {
            AppsFlyerLib.getInstance()
        } else {
            null
        }
    }

    /**
     * Get the OneLink deeplink result for [url].
     *
     * Blocks the caller and waits until the value is ready.
     */
    private fun AppsFlyerLib.getOneLinkDeepLinkValue(url: Uri): DeepLinkResult {
        // Turns the callback into a Single; blockingGet has no timeout, so the calling thread
        // waits until subscribeForDeepLink reports a result.
        return Single.create<DeepLinkResult> { emitter ->
            subscribeForDeepLink(
                application,
                { result -> emitter.onSuccess(result) },
                url
            )
        }.blockingGet()
    }

    /**
     * Null only when no key is found in either place; the resolved link's own value is the last
     * fallback.
     */
    private fun DeepLinkResult.getDeepLinkValue(url: Uri): Uri? {
        // Each key is looked up in the resolved deep link first, then in the query of the short link
        val stringValue: String? =
            deepLink?.getStringValue("af_dp_android") ?: url.getQueryParameter("af_dp_android")
                ?: deepLink?.getStringValue("af_dp") ?: url.getQueryParameter("af_dp")
                ?: deepLink?.getStringValue("link") ?: url.getQueryParameter("link")
                ?: deepLink?.deepLinkValue

        return stringValue?.toUri()
    }
}
