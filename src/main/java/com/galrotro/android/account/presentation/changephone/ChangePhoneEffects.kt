/*
 * Supplies the change-phone screen's side effects as suspend lambdas that run in a coroutine scope
 * and report back through a send callback. The rest of ChangePhoneProvidedEffects is delegated to
 * the helper's proxy. One effect emits the first available signed-in user. The other two call
 * phone logic and fold its result into either a Submit.Failure message or navigation to phone
 * verification. Submitting a new number needs a usable two-factor code from the shared
 * verification repository, and every navigation is switched onto the main dispatcher.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PhoneVerificationNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.java.tracker.OnUserIdInfoEditErrorActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoSubmitActionEffectService
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Inject
class ChangePhoneEffects(
  helper: ProvidedEffectsHelper<ChangePhoneProvidedEffects>,
  val verificationRepository: TwoFactorVerificationRepository,
  val updatePhoneNumber: UpdatePhoneNumberLogic,
  val resendVerifyPhone: ResendVerifyPhoneLogic,
  val navigator: Navigator,
  val observeAuthUserLogic: ObserveAuthUserLogic,
  val submitEffectService: OnUserIdInfoSubmitActionEffectService,
  val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
  val mainDispatcher: MainDispatcher,
) : ChangePhoneProvidedEffects by helper.proxied() {

  /**
   * Sends only the first non-null user and then completes; if the flow ends without one, nothing
   * is sent and the lambda yields null.
   */
  fun observeAuthUser(): suspend CoroutineScope.((Message.OnAuthUserUpdated) -> Unit) -> Any? = { send ->
    observeAuthUserLogic()
      .filterNotNull()
      .firstOrNull()
      ?.run { send(Message.OnAuthUserUpdated(this)) }
  }

  fun submitChangePhone(phone: String): suspend CoroutineScope.((Message.Submit.Failure) -> Unit) -> Unit = submit@{ send ->
    val verificationCode = verificationRepository.currentUsableVerificationCode.value
    if (verificationCode == null) {
      // No verification code exists - kick us back to 2FA prompt for a verification code
      withContext(mainDispatcher) {
        navigator.navigate(
          TwoFactorVerificationNavDestination(
            TwoFactorVerificationNavDestination.Args(
              TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
            )
          )
        )
      }
      return@submit
    }

    // A failure reason is sent back with no navigation; on success, verification opens with the
    // number on the returned user, not the raw input.
    updatePhoneNumber(
      phone,
      verificationCode
    ).fold(
      ifLeft = { reason ->
        send(Message.Submit.Failure(reason))
      },
      ifRight = { authUser ->
        withContext(mainDispatcher) {
          navigator.navigate(
            PhoneVerificationNavDestination(
              authUser.phoneNumber
            )
          )
        }
      }
    )
  }

  fun verifyExistingPhone(phoneNumber: String): suspend CoroutineScope.((Message.Submit.Failure) -> Unit) -> Unit = { send ->
    // Resend verification to the existing phone number before opening phone verification
    resendVerifyPhone(phoneNumber).fold(
      ifLeft = { reason ->
        send(Message.Submit.Failure(reason))
      },
      ifRight = {
        withContext(mainDispatcher) {
          // The resend's success value is ignored; verification opens for the same number that was
          // resent to.
          navigator.navigate(
            PhoneVerificationNavDestination(phoneNumber)
          )
        }
      }
    )
  }
}
