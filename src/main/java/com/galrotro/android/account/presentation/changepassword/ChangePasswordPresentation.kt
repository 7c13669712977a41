/*
 * Drives the change-password screen as a model–update–view loop. init subscribes to the signed-in
 * user, update turns each Message into a new Model plus effects, and view maps the Model to Props.
 * A submit with matching passwords sets Loading and batches tracking with the change request. Its
 * result returns later as OnSubmitSuccess or OnSubmitFailure. Any input change resets submitState
 * to None, which clears an earlier mismatch or error.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.android.account.presentation.extractErrorMessageForTracking
import com.galrotro.android.account.presentation.useredit.trackingOnly
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.effect.batch

class ChangePasswordPresentation @Inject constructor(
  val effects: ChangePasswordEffects,
) : OolongPresentation<Message, Model, Props> {

  /**
   * The starting model is ignored; each user emission returns as OnAuthUserUpdated and is stored
   * as Async.Success, even when the user is null.
   */
  override val init = { _: Model ->
    effects.observeAuthUser()
  }

  override val update = { message: Message, model: Model ->
    when (message) {
      is Message.OnAuthUserUpdated -> commit(model) { it.copy(authUser = Async.Success(message.authUser)) }

      is Message.Submit -> {
        // The check runs before any effect, so a mismatch such as "abc" against "abd" sends no
        // request and no tracking, only PasswordMismatch.
        if (message.newPassword != message.confirmPassword) {
          commit(model) { it.copy(submitState = SubmitState.PasswordMismatch) }
        } else {
          model.copy(submitState = SubmitState.Loading) to batch(
            trackingOnly(effects.submitEffectService.userIdInfoSubmitEffect(TsmEnumUserIdInfoDataField.PASSWORD)),
            effects.submitChangePassword(
              // An account without a password (hasPassword false) sends an empty current one.
              oldPassword = message.oldPassword ?: ProtectedString(""),
              newPassword = message.newPassword,
            ),
          )
        }
      }

      Message.OnSubmitSuccess -> {
        val trackingDataField = TsmEnumUserIdInfoEditDataField.PASSWORD

        // The success is tracked and the screen navigates back to settings in the same batch.
        model.copy(submitState = SubmitState.Success) to batch(
          trackingOnly(effects.successEffectService.userIdInfoEditSuccessEffect(field = trackingDataField)),
          effects.navigateBackToSettings(),
        )
      }

      is Message.OnSubmitFailure -> model.copy(submitState = SubmitState.Error(message.failure)) to
        trackingOnly<Message>(
          effects.errorEffectService.userIdInfoEditErrorEffect(
            errorMessage = extractErrorMessageForTracking(message.failure),
            field = TsmEnumUserIdInfoEditDataField.PASSWORD,
            errorCode = null,
          ),
        )

      is Message.OnInputChanged -> commit(model) { it.copy(submitState = SubmitState.None) }

      // Auth and two-factor outcomes leave the model unchanged and only run a navigation effect.
      Message.OnUnauthorized -> model to effects.navigateToAuth()
      Message.OnTwoFactorRequired -> model to effects.presentTwoFactorVerification()
    }
  }

  /**
   * Uninitialized, Loading, or a Success holding a null user all render Props.Loading; only a
   * Success with a non-null user reaches Content.
   */
  override val view = { model: Model, dispatch: (Message) -> Unit ->
    val userAsync = model.authUser

    if (
      userAsync == Async.Uninitialized ||
      userAsync == Async.Loading ||
      (userAsync is Async.Success && userAsync.data == null)
    ) {
      Props.Loading
    } else {
      when (userAsync) {
        is Async.Failure -> error("This is not possible")

        is Async.Success -> {
          // The cast holds because the null-user case was sent to Loading above.
          val user = userAsync.data as AuthUser

          // A null oldPassword from onSubmit is forwarded as is; update swaps it for an empty
          // ProtectedString.
          Props.Content(
            userEmail = user.email,
            hasPassword = user.hasPassword,
            submitState = model.submitState,
            onSubmit = { oldPassword: ProtectedString?, newPassword: ProtectedString, confirmPassword: ProtectedString ->
              dispatch(Message.Submit(oldPassword, newPassword, confirmPassword))
            },
            onInputChanged = { dispatch(Message.OnInputChanged) },
          )
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }
  }
}
