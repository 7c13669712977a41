package com.galrotro.android.constants

import android.net.Uri
import android.os.Build
import com.google.android.gms.wallet.WalletConstants

/**
 * App-wide constants: the app-scheme deep link URIs, the web URIs and support pages of the
 * site, and the device fields sent with registrations.
 */
object Constants {

    const val SCHEME_APP: String = "galrotro"
    const val SCHEME_WEB: String = "https"
    const val AUTHORITY_WEB: String = "galrotro.com"

    @JvmField
    val DEVICE_MODEL: String = Build.MODEL

    @JvmField
    val DEVICE_MARKETING_NAME: String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @JvmField
    val DEVICE_OS_VERSION: String = Build.VERSION.RELEASE

    object UriComponents {
        /** The host of the web site; web links to it are handled in the app. */
        const val AUTHORITIES_WEB: String = AUTHORITY_WEB
    }

    object AndroidPay {
        /** The Google Wallet environment of the release app. */
        const val ENVIRONMENT: Int = WalletConstants.ENVIRONMENT_PRODUCTION
    }

    /** Deep links of the app scheme: `galrotro://<authority>`. */
    object GalroTroUris {
        @JvmField val DISCOVERY_LIST: Uri = appUri("list")
        @JvmField val DISCOVERY_LIST_VERSION: Uri = appUri("list_version")
        @JvmField val DISCOVERY_LISTS: Uri = appUri("lists")
        @JvmField val EVENT: Uri = appUri("events")
        @JvmField val EVENT_TICKETS: Uri = appUri("event_tickets")
        @JvmField val PERFORMER: Uri = appUri("performers")
        @JvmField val VENUE: Uri = appUri("venues")
        @JvmField val TRACKING: Uri = appUri("tracking")
        @JvmField val SHORTCUT: Uri = appUri("shortcut")
        @JvmField val TICKETS: Uri = appUri("tickets")
        @JvmField val TRANSFERS: Uri = appUri("transfers")
        @JvmField val TRANSFER_INITIATION: Uri = appUri("transfer_initiation")
        @JvmField val MEMBERSHIP_CARD: Uri = appUri("membership_card")
        @JvmField val LOTTERIES: Uri = appUri("lotteries")
        @JvmField val CONFIG: Uri = appUri("config")
        @JvmField val VENUE_COMMERCE_PAYMENT_SELECTION: Uri = appUri("venue_commerce").buildUpon().appendPath("payment_selection").build()

        private fun appUri(authority: String): Uri = Uri.Builder().scheme(SCHEME_APP).authority(authority).build()
    }

    /** Pages of the web site: `https://galrotro.com/...`. */
    object HttpUris {
        @JvmField val BASE: Uri = Uri.Builder().scheme(SCHEME_WEB).authority(AUTHORITY_WEB).build()
        @JvmField val EVENT: Uri = BASE.buildUpon().appendPath("e").appendPath("events").build()
        @JvmField val PERFORMER: Uri = BASE.buildUpon().appendPath("e").appendPath("performers").build()
        @JvmField val VENUE: Uri = BASE.buildUpon().appendPath("e").appendPath("venues").build()
    }

    /** Support and legal pages of the web site. */
    object Urls {
        @JvmField val SUPPORT: Uri = HttpUris.BASE.buildUpon().appendPath("help").build()
        @JvmField val FAQ: Uri = SUPPORT.buildUpon().appendPath("faq").build()
        @JvmField val FAQ_PAYOUT_METHODS: Uri = FAQ.buildUpon().appendPath("payout-methods").build()
        @JvmField val SUPPORT_BUYER_GUARANTEE: Uri = SUPPORT.buildUpon().appendPath("buyer-guarantee").build()
        @JvmField val SUPPORT_SELLER_NOTES: Uri = SUPPORT.buildUpon().appendPath("seller-notes").build()
        @JvmField val SUPPORT_SELLER_REQUIREMENTS: Uri = SUPPORT.buildUpon().appendPath("seller-requirements").build()
        @JvmField val SUPPORT_SMART_PRICING_FAQ: Uri = SUPPORT.buildUpon().appendPath("smart-pricing").build()
        @JvmField val TERMS_OF_USE: Uri = HttpUris.BASE.buildUpon().appendPath("terms").build()
        @JvmField val PRIVACY_POLICY: Uri = HttpUris.BASE.buildUpon().appendPath("privacy").build()
        @JvmField val YOUR_PRIVACY_CHOICES: Uri = PRIVACY_POLICY.buildUpon().appendPath("choices").build()
        @JvmField val ADA_TERMS_AND_CONDITIONS: Uri = HttpUris.BASE.buildUpon().appendPath("accessibility").build()

        /** [path] with the site locale set to [localeString] (a language tag such as "en-US"). */
        @JvmStatic
        fun withSetLocale(path: Uri, localeString: String): Uri =
            path.buildUpon().appendQueryParameter("set_locale", localeString).build()
    }
}

/** The event id of a `galrotro://event_tickets/<id>` link, or null for any other uri. */
fun Uri.extractEventTicketsEventId(): Long? =
    if (scheme == Constants.SCHEME_APP && authority == Constants.GalroTroUris.EVENT_TICKETS.authority) {
        pathSegments?.firstOrNull()?.toLongOrNull()
    } else {
        null
    }

@JvmName("extractEventTicketsEventIdOf")
fun extractEventTicketsEventId(uri: Uri): Long? = uri.extractEventTicketsEventId()

/** Whether this is a web link to the account's sell activity page (`https://galrotro.com/account/activity`). */
fun Uri.matchesWebActivityPattern(): Boolean {
    val segments = pathSegments ?: return false
    return (scheme == Constants.SCHEME_WEB || scheme == "http") &&
        (host == Constants.AUTHORITY_WEB || host == "www.${Constants.AUTHORITY_WEB}") &&
        segments.size >= 2 && segments[0] == "account" && segments[1] == "activity"
}
