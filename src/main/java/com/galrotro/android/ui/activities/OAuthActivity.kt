/*
 * Runs an OAuth2 PKCE sign-in round trip: it opens the authorization page in a custom tab, then
 * waits for the redirect to come back as a new intent. onCreate starts the first launch from
 * OAuthNavDestination.Args. launchOAuthWebActivity builds and opens the authorization URI.
 * onNewIntent either reopens the page for a one-time-password link or returns the redirect's query
 * parameters as RESULT_OK. The launchedOAuthWebActivity flag is set in onPause, cleared in
 * onNewIntent and kept across recreation, so onResume can end a return from the tab without a
 * redirect with RESULT_CANCELED.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.auth.core.logic.NewAuthenticationSessionLogic
import com.galrotro.android.auth.core.repository.OAuthSessionContextRepository
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.navigation.CustomTabsImpl
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.DiscoveryNavDestination
import com.galrotro.contract.navigation.destination.OAuthNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmUserLoginLinkOpen
import com.galrotro.networking.di.environment.ApiEnvironment
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class OAuthActivity : FragmentActivity() {

    /**
     * True once the activity has been paused, which normally means the custom tab covered it;
     * onResume reads it to cancel.
     */
    private var launchedOAuthWebActivity = false

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var androidIdController: AndroidIdController

    @Inject
    lateinit var apiEnvironment: ApiEnvironment

    @Inject
    lateinit var customTabs: CustomTabs

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var newAuthenticationSessionLogic: NewAuthenticationSessionLogic

    @Inject
    lateinit var oAuthSessionContextRepository: OAuthSessionContextRepository

    /**
     * Sent as sift_session_id on the authorization URI.
     */
    @Inject
    lateinit var sessionId: UUID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (GalroTroDaggerUtils.getMainComponent(this, null) as Injector).inject(this)

        // A one-time-password link that creates this activity, rather than reaching it through
        // onNewIntent, is expired: it goes to discovery and closes with no result.
        if (intent.isOneTimePassword()) {
            navigator.navigate(DiscoveryNavDestination)
            finish()
            return
        }

        // Restored so that after recreation while the tab is open, the next onResume still
        // finishes with RESULT_CANCELED.
        launchedOAuthWebActivity = savedInstanceState?.getBoolean(STATE_LAUNCHED_OAUTH_WEB_ACTIVITY) == true

        val args = intent.extras

        // A resubscribe request returns at once with RESULT_OK, with the starting intent as the
        // result data; no page is opened.
        if (args?.getBoolean(EXTRA_KEY_RESUBSCRIBE) == true) {
            setResult(Activity.RESULT_OK, intent)
            finish()
            return
        }

        val oAuthParams = args?.getParcelable<OAuthNavDestination.Args>(EXTRA_KEY_ARGS)

        // The page is opened only on first creation; a recreated activity is already waiting for
        // its tab.
        if (savedInstanceState == null) {
            if (args?.containsKey(EXTRA_KEY_ARGS) == true) {
                // If the key is present but holds no readable Args, nothing is launched and the
                // activity stays open.
                if (oAuthParams == null) {
                    return
                }

                val showSignup = oAuthParams.showSignup
                val prefillEmail = oAuthParams.prefillEmail

                launchOAuthWebActivity(showSignup, prefillEmail, null, null)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reaches a paused activity, so clearing the flag here, before onResume,
        // keeps a redirect from being taken for a cancel.
        launchedOAuthWebActivity = false

        val isOneTimePassword = intent.isOneTimePassword()

        // A one-time-password link reopens the authorization page instead of returning a result,
        // with sign-up off and no prefilled email.
        if (isOneTimePassword) {
            analytics.track(TsmUserLoginLinkOpen())

            // The first value the flow emits, or null if it completes empty, becomes the client
            // token, read before launchOAuthWebActivity starts a new session.
            lifecycleScope.launch {
                // retrieve the client token from the stored session context
                val clientToken: ProtectedString? = oAuthSessionContextRepository.observeCodeChallenge().firstOrNull()

                // retrieve the server token from the deep link
                val serverToken: ProtectedString? = intent?.data?.lastPathSegment?.let { ProtectedString(it) }

                launchOAuthWebActivity(false, null, clientToken, serverToken)
            }

            return
        }

        // Any other new intent is the OAuth redirect; its five query parameters are copied
        // unchanged into the caller's result.
        val oAuthCode = intent?.data?.getQueryParameter(OAUTH_PARAM_CODE)
        val accountType = intent?.data?.getQueryParameter(OAUTH_PARAM_ACCOUNT_TYPE)
        val credentialSource = intent?.data?.getQueryParameter(OAUTH_PARAM_CREDENTIAL_SOURCE)
        val twofaMode = intent?.data?.getQueryParameter(OAUTH_PARAM_TWOFA_MODE)
        val isSignup = intent?.data?.getQueryParameter(OAUTH_PARAM_IS_SIGNUP)

        val resultIntent = Intent().apply {
            // The result URI has only a query, with no scheme or authority, so callers read it
            // with getQueryParameter.
            data = Uri.Builder()
                .appendQueryParameter(OAUTH_PARAM_CODE, oAuthCode)
                .appendQueryParameter(OAUTH_PARAM_ACCOUNT_TYPE, accountType)
                .appendQueryParameter(OAUTH_PARAM_CREDENTIAL_SOURCE, credentialSource)
                .appendQueryParameter(OAUTH_PARAM_TWOFA_MODE, twofaMode)
                .appendQueryParameter(OAUTH_PARAM_IS_SIGNUP, isSignup)
                .build()
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, so any trip away from this activity that ends without a new intent
        // counts as a cancel.
        launchedOAuthWebActivity = true
    }

    override fun onResume() {
        super.onResume()

        // On first start the flag is still false because the tab opens later from a coroutine, so
        // the activity stays.
        if (launchedOAuthWebActivity) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_LAUNCHED_OAUTH_WEB_ACTIVITY, launchedOAuthWebActivity)
    }

    // Opens the OAuth2 authorization page (PKCE) in a custom tab
    private fun launchOAuthWebActivity(
        showSignup: Boolean,
        prefillEmail: String?,
        clientToken: ProtectedString?,
        serverToken: ProtectedString?
    ) {
        // Runs in a coroutine because the Android ID is awaited from a cached Rx single; a null ID
        // becomes an empty sixpack_client_id.
        lifecycleScope.launch {
            val apiEnvironment = apiEnvironment
            // A fresh session context supplies the code_challenge sent with method S256.
            val oAuthSessionContext = newAuthenticationSessionLogic()
            val sixPackClientId = (androidIdController as AndroidIdControllerImpl).cachedSingle.await().orEmpty()
            val siftSessionId = sessionId.toString()

            // Only scheme and host come from the base URL; the path is set to oauth2 alone.
            val builder = Uri.Builder()
                .scheme(apiEnvironment.galroTroBaseUrl.scheme)
                .authority(apiEnvironment.galroTroBaseUrl.host)
                .path("oauth2")
                .appendQueryParameter("client_id", "YOUR_OAUTH_CLIENT_ID")
                .appendQueryParameter("redirect_uri", "galrotro://oauth/callback")
                .appendQueryParameter("scope", "offline_access,email,readwrite")
                .appendQueryParameter("code_challenge", oAuthSessionContext.codeChallenge.value)
                .appendQueryParameter("code_challenge_method", "S256")
                .appendQueryParameter("show_signup", showSignup.toString())
                .appendQueryParameter("sixpack_client_id", sixPackClientId)
                .appendQueryParameter("sift_session_id", siftSessionId)

            if (prefillEmail != null) {
                builder.appendQueryParameter("prefill_email", prefillEmail)
            }

            // Both token parameters are added when either token is present, so one of them may be
            // null.
            if (clientToken != null || serverToken != null) {
                builder.appendQueryParameter("client_token", clientToken?.value)
                builder.appendQueryParameter("server_token", serverToken?.value)
            }

            val uri = builder.build()

            // Opens through the controller bound to the resumed activity, as the app navigator does.
            val customTabsImpl = customTabs as CustomTabsImpl
            val customTabsActivity = customTabsImpl.activity
            val customTabsController = customTabsImpl.customTabsController
            // With no bound activity or controller, nothing opens, no pause follows, and the
            // activity stays in front.
            if (customTabsActivity != null && customTabsController != null) {
                customTabsController.safeOpen(customTabsActivity, uri)
            } else {
                customTabsImpl.crashReporter.failsafe(IllegalStateException("Attempted to launch custom tabs url when no activity was bound"))
            }
        }
    }

    /**
     * onCreate casts the main component from GalroTroDaggerUtils to this interface to inject the
     * fields above.
     */
    interface Injector {
        fun inject(app: OAuthActivity)
    }

    companion object {
        private const val STATE_LAUNCHED_OAUTH_WEB_ACTIVITY = "launchedOAuthWebActivity"
        private const val EXTRA_KEY_RESUBSCRIBE = "key_resubscribe"
        /**
         * Key under which onCreate reads OAuthNavDestination.Args; unlike the other keys it is
         * public.
         */
        const val EXTRA_KEY_ARGS = "key_args"
        private const val OAUTH_PARAM_CODE = "code"
        private const val OAUTH_PARAM_ACCOUNT_TYPE = "account_type"
        private const val OAUTH_PARAM_CREDENTIAL_SOURCE = "credential_source"
        private const val OAUTH_PARAM_TWOFA_MODE = "twofa_mode"
        private const val OAUTH_PARAM_IS_SIGNUP = "is_signup"

        @JvmStatic
        fun Intent?.isOneTimePassword(): Boolean {
            return this?.data?.pathSegments?.getOrNull(0) == "one_time_password"
        }
    }
}
