/*
 * Turns the activity's current intent URI into an email verification deeplink and builds a new
 * subcomponent around it. The URI is matched against one web-authority path. Each of its three
 * query parameters must be present and non-empty, otherwise the deeplink falls back to None. Both
 * properties are getters, so each read of the component re-parses the intent and builds a fresh
 * subcomponent.
 */
package com.galrotro.android.emailverification

import android.content.UriMatcher
import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.android.ui.activities.DiscoveryActivity
import com.galrotro.android.ui.data.EmailVerificationDeeplink
import com.galrotro.android.uri.addURI
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Builds the email verification component from the activity's "account/email/verify" deeplink,
 * which carries the timestamp, email and signature query parameters.
 */
class EmailVerificationHostDelegate(
    private val activity: DiscoveryActivity,
) : EmailVerificationHost {

    companion object {
        private const val CODE_EMAIL_VERIFICATION_DEEPLINK = 1

        private val CHANGE_EMAIL_MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(Constants.UriComponents.AUTHORITIES_WEB, "account/email/verify", CODE_EMAIL_VERIFICATION_DEEPLINK)
        }

        /**
         * Throws IllegalArgumentException for a missing or empty value. For example, a URI with
         * only email and signature fails on timestamp, the first parameter read, and the deeplink
         * getter turns that into null.
         */
        private fun getQueryParameterNotNullOrEmpty(uri: Uri, name: String): String {
            return uri.getQueryParameter(name)
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException("Query '$name' for email verification deeplink must not be null or empty")
        }
    }

    /**
     * Recomputed on each read. Null intent data, a non-matching URI or a matching URI missing any
     * parameter gives None.
     */
    private val changeEmailDeeplink: EmailVerificationDeeplink
        get() = activity.intent?.data
            ?.takeIf { uri -> CHANGE_EMAIL_MATCHER.match(uri) == CODE_EMAIL_VERIFICATION_DEEPLINK }
            ?.let { uri ->
                try {
                    EmailVerificationDeeplink.Some(
                        timeStamp = getQueryParameterNotNullOrEmpty(uri, "timestamp"),
                        email = getQueryParameterNotNullOrEmpty(uri, "email"),
                        signature = ProtectedString(getQueryParameterNotNullOrEmpty(uri, "signature"))
                    )
                } catch (e: IllegalArgumentException) {
                    // Returning null here lets the elvis below turn a partial link into None
                    // instead of letting the exception escape.
                    null
                }
            }
            ?: EmailVerificationDeeplink.None

    /**
     * Requires the activity's instance component to implement the builder provider; otherwise the
     * cast throws ClassCastException.
     */
    override val emailVerificationComponent: EmailVerificationComponent
        get() = (activity.instanceComponent as EmailVerificationComponentBuilderProvider)
            .newEmailVerificationComponentBuilder()
            .deeplink(changeEmailDeeplink)
            .build()
}
