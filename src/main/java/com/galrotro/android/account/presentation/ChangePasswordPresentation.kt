/*
 * Runs a change-password screen as Oolong init, update and view functions. Init subscribes to the
 * auth user, and each user update stores it as Success so the view can show content. Submit checks
 * that the new passwords match before starting any request, and the success or failure message
 * sets submitState and runs service effects. Editing input resets submitState to None.
 */
package com.galrotro.android.account.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import oolong.effect.batch

internal class ChangePasswordPresentation(
  private val effects: ChangePasswordEffects,
) : OolongPresentation<Message, Model, Props> {

  /**
   * The starting model is ignored, and the only initial effect observes the auth user.
   */
  override val init = { _: Model -> effects.observeAuthUser() }

  override val update = { message: Message, model: Model ->

    when (message) {
      is Message.OnAuthUserUpdated -> commit(model) {
        copy(
          authUser = Async.Success(message.authUser)
        )
      }

      is Message.Submit -> {
        // The mismatch check is local, so no effect runs and nothing is sent; for example, "abc"
        // against "abd" only sets PasswordMismatch.
        if (message.newPassword != message.confirmPassword) {
          commit(model) {
            copy(submitState = SubmitState.PasswordMismatch)
          }
        } else {
          // Both effects run as a batch alongside the Loading state; confirmPassword is not passed
          // on, because here it equals newPassword.
          commit(
            model,
            batch(
              effects.submitEffectService.userIdInfoSubmitEffect(),
              effects.submitChangePassword(
                oldPassword = message.oldPassword,
                newPassword = message.newPassword,
              )
            )
          ) {
            copy(submitState = SubmitState.Loading)
          }
        }
      }

      is Message.OnSubmitSuccess -> {
        // Success is stored while the success service effect and the navigation back to settings
        // run together.
        commit(
          model,
          batch(
            effects.successEffectService.userIdInfoEditSuccessEffect(),
            effects.navigateBackToSettings(),
          )
        ) {
          copy(
            submitState = SubmitState.Success,
          )
        }
      }

      is Message.OnSubmitFailure -> {
        // The nested failure is flattened into one display string for the error effect, while
        // SubmitState.Error still keeps the full failure.
        val errorMessage = when (val failure = message.failure.failure) {
          GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> "Unauthorized"
          is GalroTroRestrictedApiFailureDomain.Failure.General -> when (val innerFailure = failure.failure) {
            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
              // Falls back from the short message to the full message, then to fixed text when the
              // error or both fields are null.
              innerFailure.error?.shortMessageOrMessageIfEmpty
                ?: innerFailure.error?.message
                ?: "Unknown error"
            }

            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> innerFailure.message
              ?: "HTTP error ${innerFailure.code}"

            is GalroTroApiFailureDomain.Failure.Unknown -> "Unknown error"
            GalroTroApiFailureDomain.Failure.NetworkTimeout -> "Network timeout"
          }
        }
        commit(
          model,
          effects.errorEffectService.userIdInfoEditErrorEffect(
            errorMessage = errorMessage
          ),
        ) {
          copy(
            submitState = SubmitState.Error(message.failure)
          )
        }
      }

      is Message.OnInputChanged -> {
        commit(model) {
          copy(
            submitState = SubmitState.None,
          )
        }
      }

      // Unauthorized and two-factor messages leave the model unchanged and only emit navigation
      // effects.
      Message.OnUnauthorized -> model to effects.navigateToAuth()

      Message.OnTwoFactorRequired -> model to effects.presentTwoFactorVerification()
    }
  }

  /**
   * The shown update never stores a Failure in authUser, so that branch throws.
   */
  override val view = { model: Model, dispatch: (Message) -> Unit ->
    when (val authUser = model.authUser) {
      is Async.Failure -> throw IllegalStateException("This is not possible")
      Async.Loading,
      Async.Uninitialized,
      -> Props.Loading

      is Async.Success -> {
        // A Success holding null data also renders Loading, and the callbacks dispatch Submit and
        // OnInputChanged back into update.
        authUser.data?.let { user ->
          Props.Content(
            email = user.email,
            submitState = model.submitState,
            onSubmit = { oldPassword, newPassword, confirmPassword ->
              dispatch(Message.Submit(oldPassword, newPassword, confirmPassword))
            },
            onDismissState = { dispatch(Message.OnInputChanged) },
          )
        } ?: Props.Loading
      }
    }
  }
}
