/*
 * Runs the change-phone screen in an Elm-style loop. Init asks effects for the signed-in user,
 * update folds messages into the Model, and view turns the Model into Props. A submit only hands
 * the number to an effect and leaves the model as it is. A Submit.Failure is stored in
 * submitError, and input changes pass it back through asUninitialized. Each rendered error is sent
 * to analytics, with the HTTP status when the failure chain holds one.
 */
package com.galrotro.android.changephone.presentation

import com.galrotro.android.utilities.AuthUserUtils
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditError
import com.galrotro.oolong.core.Init
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.Update
import com.galrotro.oolong.core.View
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async

internal class ChangePhonePresentation(
  private val effects: ChangePhoneEffects,
) : OolongPresentation<Message, Model, Props> {
  override val init = Init<Message, Model> { _ ->
    return@Init effects.getAuthUser()
  }

  override val update = Update<Message, Model> { message, state ->
    return@Update when (message) {
      is Message.OnAuthUserUpdated -> state.commit {
        // The user may be null, and Success wraps it as is.
        copy(authUser = Async.Success(message.authUser))
      }

      is Message.Submit.Request -> state to effects.submitChangePhone(message.phoneNumber)

      is Message.Submit.Verify -> state to effects.verifyExistingPhone(message.phoneNumber)

      is Message.Submit.Failure -> state.commit {
        copy(submitError = Async.Failure(message.failure))
      }

      is Message.OnInputChanged -> state.commit {
        copy(submitError = submitError.asUninitialized())
      }
    }
  }

  override val view = View<Model, Message, Props> { state, dispatch ->
    return@View when (state.authUser) {
      Async.Uninitialized,
      Async.Loading,
      -> Props.Loading

      is Async.Success -> {
        // A Success holding a null user also renders Loading, so with no user the screen stays on
        // Loading.
        val authUser = state.authUser.data
          ?: return@View Props.Loading

        Props.Content(
          currentPhone = authUser.phoneNumber,
          onSubmitChange = { dispatch(Message.Submit.Request(it)) },
          hasVerifiedCurrentNumber = state.authUser.successOrNull()?.let {
            AuthUserUtils.hasVerifiedPhone(it)
          } ?: false,
          onSubmitCurrentVerificationChange = { dispatch(Message.Submit.Verify(it)) },
          onInputChanged = { dispatch(Message.OnInputChanged) },
          submitError = state.submitError,
          onErrorElementRendered = { displayMessage ->
            // Walk the cause chain down to the HTTP error, if there is one
            var cause: DomainFailure? = state.submitError.failureOrNull()?.failure
            while (cause != null && cause !is GalroTroApiFailureDomain.Failure.HttpErrorCode) {
              // The loop unwraps one FailureDomain layer per pass. For example, a FailureDomain
              // wrapping a FailureDomain that wraps HttpErrorCode 409 ends at the 409, which is
              // tracked as error_code. A cause that is not a FailureDomain ends the walk with
              // null, so no code is sent.
              cause = (cause as? FailureDomain<*>)?.failure
            }
            val failure = cause as GalroTroApiFailureDomain.Failure.HttpErrorCode?

            effects.analytics.track(
              TsmUserIdInfoEditError(displayMessage).apply {
                error_code = failure?.code?.toLong()
                data_field = TsmEnumUserIdInfoEditDataField.MOBILE_PHONE
                ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
              },
            )
          },
        )
      }

      is Async.Failure -> {
        // The failure type of authUser is Nothing, so this branch only keeps the when exhaustive
        // and throws if it is ever reached.
        error("This is not possible")
      }
    }
  }
}
