/*
 * Decides whether and how an incoming deep link is tracked, based on the referring URI. Links the
 * app refers to itself feed attribution parameters into the analytics registry. Other app
 * referrers and web or app-scheme referrers are recorded as entrance events. The app crawler and
 * unknown schemes are dropped. isReferral applies the same app-referrer test to an intent.
 */
package com.galrotro.android.utilities

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.analytics.Attribution
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
import com.galrotro.android.analytics.attribution.AttributionParams
import com.galrotro.android.deeplink.DeeplinkUtils
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.java.tracker.TsmEntranceDeeplink
import com.galrotro.java.tracker.TsmEnumEntrancePlatform
import com.galrotro.java.tracker.TsmEnumEntranceSource
import java.util.Locale

/** Tracks [link] depending on the scheme and authority of its [referrer]. */
public fun trackDeeplink(appDeepLinkListener: AppDeepLinkListener, link: Uri,
  referrer: Uri?) {
  // A null referrer gives a null scheme and lands in the else branch, so nothing is tracked.
  when (referrer?.scheme) {
    "android-app" -> {
      when (referrer.authority) {
        "com.google.appcrawler" -> {
          /* App crawler, such as a testing library, we don't care about tracking */
        }
        "com.galrotro.android" -> {
          // Update marketing attributions
          with(DeeplinkUtils) { link.toAttributionParams() }?.let { attributionParams ->
            val registry = appDeepLinkListener.mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl
            // Assumes the listener's registry is MParticleDeeplinkRegistryImpl. When
            // toAttributionParams returns null nothing is recorded, and a self-referral is never
            // tracked as an entrance.
            registry.attributionParams.accept(
              Attribution.AvailableAttribution(
                AttributionParams(
                  attributionParams.affiliateId,
                  attributionParams.productId,
                  attributionParams.placementId,
                  attributionParams.campaignUrl,
                ),
              ),
            )
          }
        }
        else -> {
          val referrerString = referrer.toString()
          appDeepLinkListener.trackDeeplink(link, referrerString)
        }
      }
    }
    "galrotro",
    "http",
    "https" -> {
      // The full referrer URI string is passed through as the referrer.
      val referrerString = referrer.toString()
      appDeepLinkListener.trackDeeplink(link, referrerString)
    }
    else -> {
      // TODO any other schemes that should count?
    }
  }
}

public fun AppCompatActivity.isReferral(intent: Intent): Boolean {
  // False when the intent is not a deep link or the activity has no referrer. The excluded
  // authorities match the two untracked cases in trackDeeplink.
  return IntentUtils.isDeeplink(intent) && referrer?.let {
    // an android app is referring us
    it.scheme == "android-app"
        // and it's not us
        && it.authority != "com.google.appcrawler"
        && it.authority != "com.galrotro.android"
  } ?: false
}

public fun AppDeepLinkListener.trackDeeplink(link: Uri, referrer: String) {
  // Re-parses the link's string form. A throw or a null result returns early without tracking.
  val uri = try {
    Uri.parse(link.toString())
  } catch (e: Throwable) {
    null
  } ?: return
  // Matches the first occurrence in the whole link string, so for .../events/123?x=1 the id string
  // is 123. A number too large for Long becomes null at toLongOrNull.
  val eventIdString = "events/(\\d+)".toRegex().find(link.toString())?.groupValues?.last()
  val performerIdString = "performers/(\\d+)".toRegex().find(link.toString())?.groupValues?.last()
  val tracker = actionTracker
  // Each query parameter maps to its first value, or to an empty string when getQueryParameter
  // gives null.
  val query = uri.queryParameterNames?.associateWith { uri.getQueryParameter(it) ?: "" } ?: emptyMap()

  // The tracked path is the encoded path plus "?query" when present, e.g. /events/5?s=sms&p=and. A
  // link with no path records /.
  tracker.track(
    TsmEntranceDeeplink(
      (uri.encodedPath ?: "/") + if (uri.encodedQuery != null) "?${uri.encodedQuery}" else "",
    ).apply {
      this.referrer = referrer
      // Codes are lower-cased with Locale.US so matching ignores device locale. With s=SMS and
      // p=AND the source is SMS and the platform ANDROID; unknown codes leave null.
      this.source = query["s"]?.lowercase(Locale.US)?.run {
        when (this) {
          "copy" -> TsmEnumEntranceSource.COPY
          "email" -> TsmEnumEntranceSource.EMAIL
          "sms" -> TsmEnumEntranceSource.SMS
          "fb" -> TsmEnumEntranceSource.FACEBOOK
          "twt" -> TsmEnumEntranceSource.TWITTER
          "other" -> TsmEnumEntranceSource.OTHER
          else -> null
        }
      }
      this.platform = query["p"]?.lowercase(Locale.US)?.run {
        when (this) {
          "mw" -> TsmEnumEntrancePlatform.MOBILE_WEB
          "and" -> TsmEnumEntrancePlatform.ANDROID
          "ios" -> TsmEnumEntrancePlatform.IOS
          "web" -> TsmEnumEntrancePlatform.WEB
          else -> null
        }
      }
      this.event_id = eventIdString?.toLongOrNull()
      this.performer_id = performerIdString?.toLongOrNull()
    }
  )
}
