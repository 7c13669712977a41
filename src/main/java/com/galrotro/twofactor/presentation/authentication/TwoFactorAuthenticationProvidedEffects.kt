/*
 * Declares the effects the 2FA screen needs from its host. Each returns a suspending action, run
 * in a coroutine scope, that can dispatch messages back.
 */
package com.galrotro.twofactor.presentation.authentication

import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationStatus
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface TwoFactorAuthenticationProvidedEffects : ProvidedEffects {

    fun goBack(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    fun onClickCta(twoFaStatus: TwoFactorAuthenticationStatus): suspend CoroutineScope.((Message) -> Unit) -> Any?

    fun showFAQs(): suspend CoroutineScope.((Message) -> Unit) -> Any?
}
