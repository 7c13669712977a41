package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

/**
 * Defines side effects which the Auth module depends on the external module to provide
 */
interface AuthProvidedEffects : ProvidedEffects {
    /**
     * Implemented by the host module. Each member returns an effect that may send AuthMessages
     * back through the given callback.
     */
    fun onAuthFinished(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any?
    fun onShowPrivacyPolicy(localeString: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any?
    fun onShowTermsOfUse(localeString: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any?
}
