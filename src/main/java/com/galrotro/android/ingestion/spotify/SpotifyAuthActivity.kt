/*
 * Sends the user to the Spotify SDK login screen as soon as this activity is created. The answer
 * can come back as an activity result or as a new intent carrying a redirect URI, and both paths
 * end in handleResponse. A non-empty authorization code is stored on the injected ingestion source
 * before connect() is called. Every outcome closes the activity.
 */
package com.galrotro.android.ingestion.spotify

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.SpotifyActivityComponent
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.SpotifyIngestionSource
import com.galrotro.android.ingestion.SpotifyIngestionSourceImpl
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.domain.common.constraint.ProtectedString
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.spotify.sdk.android.auth.AuthorizationResponse.Type.CODE
import com.spotify.sdk.android.auth.AuthorizationResponse.Type.EMPTY
import com.spotify.sdk.android.auth.AuthorizationResponse.Type.ERROR
import com.spotify.sdk.android.auth.AuthorizationResponse.Type.TOKEN
import com.spotify.sdk.android.auth.AuthorizationResponse.Type.UNKNOWN
import com.spotify.sdk.android.auth.LoginActivity
import javax.inject.Inject

class SpotifyAuthActivity : BaseFragmentActivity<Parcelable?, SpotifyActivityComponent>() {

    @Inject
    lateinit var spotify: SpotifyIngestionSource

    @Inject
    lateinit var logger: Logger

    override fun generateComponent(component: ActivityComponent): SpotifyActivityComponent {
        return component.newSpotifyActivityComponent()
    }

    override fun injectSelf(target: SpotifyActivityComponent) {
        target.inject(activity = this)
    }

    override fun createInitialState(): Parcelable? = null

    // Shows no layout of its own: it only hands over to the Spotify login screen and back.
    override fun setContentView() = Unit

    override fun onCreate() {
        val builder = AuthorizationRequest.Builder()
        val request = AuthorizationRequest(
            SpotifyIngestionSource.SPOTIFY_AUTH_SCOPE,
            builder.customParams
        )

        val bundle = Bundle()
        bundle.putParcelable("request", request)

        val intent = Intent(this, LoginActivity::class.java)
        // The request travels inside a Bundle under "request", and onActivityResult reads the
        // answer back through the matching EXTRA_AUTH_RESPONSE and "response" keys; only request
        // code 101 is acted on.
        intent.putExtra("EXTRA_AUTH_REQUEST", bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 101)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without data is ignored and leaves this activity open.
        intent.data?.let { uri -> handleResponse(AuthorizationResponse.fromUri(uri)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            handleResponse(
                data.takeIf {
                    // -1 is Activity.RESULT_OK. Any other result, for example a cancelled login
                    // returning 0, or a missing response, becomes an EMPTY response, which only
                    // finishes the activity.
                    resultCode == -1
                }?.getBundleExtra("EXTRA_AUTH_RESPONSE")
                    ?.getParcelable("response")
                    ?: AuthorizationResponse.Builder().setType(AuthorizationResponse.Type.EMPTY).build()
            )
        }
    }

    fun handleResponse(response: AuthorizationResponse?) {
        when (response?.type) {
            TOKEN -> {}
            // A null or empty code is dropped without logging, and the code is set on the source
            // before connect() is called.
            CODE -> response.code?.takeIf(String::isNotEmpty)?.let {
                (spotify as SpotifyIngestionSourceImpl).authorizationCode = ProtectedString(it)

                (spotify as BasePerformerIngestionSource).connect()
            }
            ERROR -> logger.e("SpotifyAuthActivity", response.error)
            EMPTY -> {}
            null -> {}
            UNKNOWN -> {}
        }

        // Reached for every response type, so a single handled response always closes this
        // activity.
        finish()
    }
}
