/*
 * Turns an OAuth request from the auth effects into an Android activity result. The class
 * registers its Contract with the ActivityResultEffectFactory under the id "oauth" and delegates
 * Launcher to that registration, so launchOAuth goes through the registered launcher. The Contract
 * gets its Intent from the OAuthActivityIntentProvider. It then maps the returned Intent's data
 * URI query parameters to an AuthMessage.
 */
package com.galrotro.android.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.effect.AuthEffects
import com.galrotro.di.host.HostActivityInitializable
import com.galrotro.domain.common.constraint.ProtectedString

class OAuthActivityResultEffectLauncher(
    activityResultEffectFactory: ActivityResultEffectFactory,
    contract: Contract,
) : AuthEffects.OAuthEffectProvider,
    HostActivityInitializable,
    Launcher<AuthEffects.OAuthEffectProvider.Params, AuthMessage> by activityResultEffectFactory.register(
        id = "oauth",
        contract = contract,
    ) {
    /**
     * The trailing lambda returns its argument unchanged.
     */
    override fun launchOAuth(params: AuthEffects.OAuthEffectProvider.Params) = launch(input = params) { it }

    override fun initialize() {
        // don't need anything here
    }

    class Contract(
        val oAuthActivityIntentProvider: OAuthActivityIntentProvider,
    ) : ActivityResultContract<AuthEffects.OAuthEffectProvider.Params, AuthMessage>() {

        /**
         * The cast assumes the context is a ComponentActivity; any other Context throws
         * ClassCastException.
         */
        override fun createIntent(context: Context, input: AuthEffects.OAuthEffectProvider.Params) =
            oAuthActivityIntentProvider(context as ComponentActivity, params = input)

        override fun parseResult(resultCode: Int, intent: Intent?): AuthMessage {
            return when {
                // This check runs first, so a failed or cancelled activity never has its data
                // read.
                resultCode != Activity.RESULT_OK || intent == null -> AuthMessage.OAuthCancelled

                // A present code is enough for a callback; the other parameters become null when
                // they are missing from the URI.
                intent.data?.getQueryParameter("code") != null -> {
                    // The check above guarantees that data and code are non-null when they are
                    // read again from the same Intent.
                    val code = intent.data!!.getQueryParameter("code")!!

                    // is_signup gives true only for "true" in any case, such as "TRUE"; a missing
                    // value or any other value gives false.
                    AuthMessage.OAuthCallback(
                        code = ProtectedString(code),
                        accountType = intent.data?.getQueryParameter("account_type"),
                        credentialSource = intent.data?.getQueryParameter("credential_source"),
                        twofaMode = intent.data?.getQueryParameter("twofa_mode"),
                        isSignup = intent.data?.getQueryParameter("is_signup").toBoolean(),
                    )
                }

                else -> AuthMessage.OAuthCancelled
            }
        }
    }
}
