/*
 * Implements the Spotify performer-ingestion source over BasePerformerIngestionSource, keeping a
 * Spotify authorization code in SharedPreferences. Each assignment of authorizationCode persists
 * it, arms isAwaitingFirstConnect when the source is then authenticated, and emits this source on
 * sourceAuthCompletedRelay. setSyncSuccess updates state flags, broadcasts completion and consumes
 * that armed flag to request a review prompt at most once after each authenticating assignment.
 * startAuthenticationFlow launches SpotifyAuthActivity, and clearUserData wipes the count, the
 * code and the Facebook and Spotify web view cookies.
 */
package com.galrotro.android.ingestion

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.ingestion.spotify.SpotifyAuthActivity
import com.galrotro.android.utilities.WebViewUtils
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.isEmpty
import com.galrotro.java.tracker.TsmUserServiceConnectSelect

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.properties.Delegates

class SpotifyIngestionSourceImpl(
    application: Application,
    performerIngestionManager: PerformerIngestionManagerImpl,
    authController: AuthController,
    api: GalroTroApiV2,
    logger: Logger,
    preferences: SharedPreferences,
    analytics: Analytics,
    private val reviewPromptRequester: ReviewPromptTriggerInitializer
) : BasePerformerIngestionSource(
    application,
    performerIngestionManager,
    authController,
    api,
    preferences,
    analytics,
    logger,
    PerformerIngestionService.SPOTIFY
), SpotifyIngestionSource {
    override val isAvailable: Boolean = true
    override val displayNameRes: Int = R.string.service_spotify
    override val displayIconRes: Int = R.drawable.ic_spotify

    override fun clearUserData() {
        performerIngestedCount = 0
        sharedPreferences.edit().putInt(keyIngestedCount, performerIngestedCount).apply()

        // Assigning null runs the observer below, which also writes the key, disarms
        // isAwaitingFirstConnect and emits this source on sourceAuthCompletedRelay.
        authorizationCode = null
        sharedPreferences.edit().putString(keyAuthorizationCode, null).apply()

        // Clear all facebook web view cookies
        val context = context
        // Each domain is cleared in bare, leading-dot and https forms, so cookies stored under any
        // of these spellings are removed.
        WebViewUtils.clearCookiesForDomain(context, "facebook.com")
        WebViewUtils.clearCookiesForDomain(context, ".facebook.com")
        WebViewUtils.clearCookiesForDomain(context, "https://facebook.com")
        WebViewUtils.clearCookiesForDomain(context, "https://.facebook.com")

        // Clear all spotify web view cookies
        arrayOf(
            "spotify.com",
            ".spotify.com",
            "https://spotify.com",
            "https://.spotify.com"
        ).forEach { domainName -> WebViewUtils.clearCookiesForDomain(context, domainName) }
    }

    /**
     * Declared above authorizationCode because that property's initializer reads this key, and
     * Kotlin initializes properties in declaration order.
     */
    private val keyAuthorizationCode: String =
        KEY_PREFIX_AUTHORIZATION_CODE + PerformerIngestionService.SPOTIFY.name

    /**
     * Flag to remember if we need to request a review prompt after the first sync is completed
     */
    internal val isAwaitingFirstConnect = AtomicBoolean(false)

    /**
     * A missing or empty stored string starts as null. The observer runs after every assignment,
     * even of an equal value, with the new value already stored.
     */
    internal var authorizationCode: ProtectedString? by Delegates.observable(
        preferences.getString(keyAuthorizationCode, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let(::ProtectedString)
    ) { _, _, newValue ->
        val editor = preferences.edit()
        editor.putString(keyAuthorizationCode, newValue?.value)
        editor.apply()

        // isAuthenticated already reads the new value here, so assigning null disarms a pending
        // review prompt.
        isAwaitingFirstConnect.set(this.isAuthenticated)

        performerIngestionManager.sourceAuthCompletedRelay.accept(this)
    }

    override val isAuthenticated: Boolean
        get() = authorizationCode.let { it != null && !it.isEmpty() }

    override fun setSyncSuccess() {
        setStateFlag(4)
        clearStateFlag(2)
        clearStateFlag(1)
        clearStateFlag(8)
        // The flags change before the event and the relay fire, so listeners see the new state.
        publishIntegrationUpdatedEvent()

        // send broadcast event to any listeners
        performerIngestionManager.sourceSyncCompletedRelay.accept(this)

        // Request a review prompt after the first sync following authentication
        if (isAwaitingFirstConnect.getAndSet(false) && checkStateFlag(
                16
            )
        ) {
            // getAndSet runs before the flag-16 check, so the first successful sync disarms the
            // flag even when no prompt follows. The cast requires the injected controller to be an
            // AuthControllerImpl.
            if ((authController as AuthControllerImpl).isLoggedIn) {
                reviewPromptRequester.requestReviewPrompt()
            }
        }
    }

    override fun startAuthenticationFlow(context: Context) {
        analytics.track(TsmUserServiceConnectSelect())
        analytics.logScreen("Connect Spotify")

        context.startActivity(Intent(context, SpotifyAuthActivity::class.java))
    }

    companion object {
        /**
         * With the service name appended, the key becomes "spotify_authorization_code:SPOTIFY".
         */
        private const val KEY_PREFIX_AUTHORIZATION_CODE = "spotify_authorization_code:"
    }
}
