package com.galrotro.twofactor.view.verification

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

  override fun goBack() = uiEffect { onGoBack() }

  /**
   * Verification success maps to onSuccessfulVerification; this class keeps no state between
   * calls.
   */
  override fun onVerificationSuccess() = uiEffect { onSuccessfulVerification() }

  /**
   * Starting the auth flow is routed to the unauthorized callback, with the authentication token
   * handed over unchanged.
   */
  override fun startAuthFlow(authenticationToken: String) =
    uiEffect { onUnauthorized(authenticationToken) }
}
