package com.galrotro.twofactor.view.verification

import com.galrotro.oolong.core.effects.uiEffect
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.OnGoBack
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.OnSuccessfulVerification
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.OnUnauthorized

// Routes the provided effects of the verification screen to the caller's callbacks; each call builds a new UI effect.
internal class ScreenPropsEffects(
  private val onGoBack: OnGoBack,
  private val onUnauthorized: OnUnauthorized,
  private val onSuccessfulVerification: OnSuccessfulVerification,
) : TwoFactorVerificationProvidedEffects {

  override fun goBack() = uiEffect<Message> { onGoBack.invoke() }

  /**
   * Verification success maps to onSuccessfulVerification; this class keeps no state between
   * calls.
   */
  override fun onVerificationSuccess() = uiEffect<Message> { onSuccessfulVerification.invoke() }

  /**
   * Starting the auth flow is routed to the unauthorized callback, with the email address
   * handed over unchanged.
   */
  override fun startAuthFlow(emailAddress: String?) =
    uiEffect<Message> { onUnauthorized.invoke(emailAddress) }
}
