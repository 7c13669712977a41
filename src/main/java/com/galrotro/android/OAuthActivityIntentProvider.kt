package com.galrotro.android

import android.content.Intent
import androidx.activity.ComponentActivity
import com.galrotro.android.auth.presentation.effect.AuthEffects
import com.galrotro.android.ui.activities.OAuthActivity
import com.galrotro.contract.navigation.destination.OAuthNavDestination

/**
 * Declares no constructor parameters, so instances carry no state. The Intent opens
 * [OAuthActivity] with the params as its args.
 */
public class OAuthActivityIntentProvider : com.galrotro.android.auth.view.OAuthActivityIntentProvider {
    override fun invoke(activity: ComponentActivity, params: AuthEffects.OAuthEffectProvider.Params): Intent =
        Intent(activity, OAuthActivity::class.java)
            .putExtra(OAuthActivity.EXTRA_KEY_ARGS, OAuthNavDestination.Args(params.showSignup, params.prefillEmail))
}
