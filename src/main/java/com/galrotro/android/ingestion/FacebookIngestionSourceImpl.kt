/*
 * Connects the Facebook SDK's current login to the shared performer-ingestion flow, handing the
 * application context and the FACEBOOK service tag to the base class. startAuthenticationFlow
 * launches FacebookAuthActivity. After a successful login, that activity calls
 * onAuthenticationComplete and then connect. performConnect sends the SDK token and the optional
 * user id to the API, and disconnecting is refused by throwing.
 */
package com.galrotro.android.ingestion

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.facebook.AccessToken
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.ingestion.facebook.FacebookAuthActivity
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmEnumUserServiceConnectServiceType
import com.galrotro.java.tracker.TsmUserServiceConnectSelect
import io.reactivex.Maybe

class FacebookIngestionSourceImpl(
    context: Context,
    sharedPreferences: SharedPreferences,
    analytics: Analytics,
    authController: AuthController,
    logger: Logger,
    performerIngestionManager: PerformerIngestionManagerImpl,
    api: GalroTroApiV2,
) : BasePerformerIngestionSource(
    context = context.applicationContext as Application,
    performerIngestionManager = performerIngestionManager,
    authController = authController,
    api = api,
    preferences = sharedPreferences,
    analytics = analytics,
    logger = logger,
    performerIngestionService = PerformerIngestionService.FACEBOOK
), FacebookIngestionSource {

    override val displayNameRes: Int = R.string.performer_ingestion_source_facebook_display_name

    override val displayIconRes: Int = R.drawable.ic_favorite_empty_18_facebook

    override val isAvailable: Boolean = true

    /**
     * The SDK's current token is checked on every read instead of being stored, so a login or
     * logout made anywhere through the SDK shows up here at once.
     */
    override val isAuthenticated: Boolean get() = AccessToken.getCurrentAccessToken() != null

    override fun onAuthenticationComplete() {
        // Gives this source to the manager so it can record the finished login; the interface
        // requires this to happen before connect is called.
        performerIngestionManager.ingestionSourceAuthenticationCompleted(this)
    }

    /**
     * The user id is resolved first and the token is read inside flatMapMaybe, so the token is
     * taken at subscription time. If there is no token, requireNotNull throws inside the mapper
     * and the returned Maybe fails with an error. A missing user id is sent as null.
     */
    override fun performConnect() = authController.sgUserId().flatMapMaybe { userId ->
        val fbAccessToken = requireNotNull(AccessToken.getCurrentAccessToken()?.token)
        api.apiService.connectFacebook(
            accessToken = ProtectedString(fbAccessToken),
            sgUserId = userId.orNull(),
        )
    }

    override fun performDisconnect(): Maybe<Any> {
        // This throws at the moment it is called rather than returning a failing Maybe, so any
        // caller that disconnects this source gets an exception straight away.
        throw IllegalStateException("Disconnect is not supported by the API for the Facebook ingestion source.")
    }

    override fun startAuthenticationFlow(context: Context) {
        context.startActivity(Intent(context, FacebookAuthActivity::class.java))
        // Both analytics events are logged as soon as the activity is launched, whether the login
        // later succeeds, is cancelled or fails.
        analytics.logScreen("Connect Facebook")
        analytics.track(
            TsmUserServiceConnectSelect(
                TsmEnumUserServiceConnectServiceType.FACEBOOK
            )
        )
    }
}
