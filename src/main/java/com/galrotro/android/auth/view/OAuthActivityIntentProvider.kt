package com.galrotro.android.auth.view

import android.content.Intent
import androidx.activity.ComponentActivity
import com.galrotro.android.auth.presentation.effect.AuthEffects

/**
 * Builds the Intent that starts the OAuth activity from a host activity and OAuth parameters.
 */
fun interface OAuthActivityIntentProvider {
    operator fun invoke(activity: ComponentActivity, params: AuthEffects.OAuthEffectProvider.Params): Intent
}
