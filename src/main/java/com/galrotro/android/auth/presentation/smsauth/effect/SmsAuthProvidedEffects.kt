/*
 * Declares three effect factories under @ProvidedEffectService, using the same dispatch-lambda
 * shape as the other SmsAuth effects.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.oolong.core.effects.ProvidedEffectService
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

@ProvidedEffectService
interface SmsAuthProvidedEffects : ProvidedEffects {
    /**
     * Lambdas here return Any? rather than Unit, so implementations may yield a value. The two
     * link effects take a localeString argument.
     */
    fun onAuthFinished(): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Any?

    fun onShowPrivacyPolicy(localeString: String): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Any?

    fun onShowTermsOfUse(localeString: String): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Any?
}
