/*
 * Defines the change-phone screen's side effects: each internal function returns a suspend lambda
 * that does its work and reports results through the dispatch callback it receives. Submitting
 * sends the user to two-factor verification when no usable code exists, otherwise updates the
 * number with that code and opens phone verification on success.
 */
package com.galrotro.android.changephone.presentation

import arrow.core.Either
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PhoneVerificationNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Members of ChangePhoneProvidedEffects are forwarded to the object returned by
 * providedEffectsHelper.proxied().
 */
public class ChangePhoneEffects(
  public val providedEffectsHelper: ProvidedEffectsHelper<ChangePhoneProvidedEffects>,
  public val verificationRepository: TwoFactorVerificationRepository,
  public val analytics: ActionTracker,
  public val updatePhoneNumber: UpdatePhoneNumberLogic,
  public val resendVerifyPhone: ResendVerifyPhoneLogic,
  public val navigator: Navigator,
  public val observeAuthUserLogic: ObserveAuthUserLogic
) : ChangePhoneProvidedEffects by providedEffectsHelper.proxied() {

  /**
   * Suspends until the observed flow emits a non-null user, then dispatches only that first user.
   */
  internal fun getAuthUser(): suspend CoroutineScope.((Message.OnAuthUserUpdated) -> Unit) -> Unit = { dispatch ->
    val user = observeAuthUserLogic().filterNotNull().first()
    dispatch(Message.OnAuthUserUpdated(user))
  }

  /**
   * The usable code is read once per call; when it is null nothing is dispatched, and two-factor
   * verification opens with ChangePhoneNumber as its target.
   */
  internal fun submitChangePhone(phone: PhoneNumber): suspend CoroutineScope.((Message.Submit.Failure) -> Unit) -> Unit = { dispatch ->
    val code = verificationRepository.currentUsableVerificationCode.value
    if (code == null) {
      // Without a usable verification code, the user has to pass two-factor verification first
      withContext(Dispatchers.Main) {
        // Only navigation switches to Dispatchers.Main; the rest stays on the caller's context.
        navigator.navigate(
          TwoFactorVerificationNavDestination(
            TwoFactorVerificationNavDestination.Args(
              TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
            )
          )
        )
      }
    } else {
      // Tracked before the update call, so the submit is recorded even when the update fails.
      analytics.track(TsmUserIdInfoSubmit().apply {
        data_field = TsmEnumUserIdInfoDataField.MOBILE_PHONE
        ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
      })

      // Left becomes Message.Submit.Failure; Right navigates with the phone number from the
      // response, not the one passed in.
      when (val response = updatePhoneNumber(phone.rawValue, code)) {
        is Either.Left -> dispatch(Message.Submit.Failure(response.a))
        is Either.Right -> withContext(Dispatchers.Main) {
          navigator.navigate(
            PhoneVerificationNavDestination(response.b.phoneNumber)
          )
        }
      }
    }
  }

  /**
   * Resends verification without changing the number; on success it navigates with the phoneNumber
   * argument.
   */
  internal fun verifyExistingPhone(phoneNumber: String): suspend CoroutineScope.((Message.Submit.Failure) -> Unit) -> Unit = { dispatch ->
    when (val response = resendVerifyPhone(phoneNumber)) {
      is Either.Left -> dispatch(Message.Submit.Failure(response.a))
      is Either.Right -> withContext(Dispatchers.Main) {
        navigator.navigate(
          PhoneVerificationNavDestination(phoneNumber)
        )
      }
    }
  }
}
