package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage

/**
 * Needs composition because hard-coded types resolve through stringResource. Dynamic messages are
 * returned unchanged.
 */
@Composable
fun AuthUiMessage.text(): String {
  // Both when expressions must be exhaustive, so a new HardCodedMessageType will not compile until
  // it is mapped here.
  return when (val resolved = this) {
    is AuthUiMessage.Dynamic -> resolved.message
    is AuthUiMessage.HardCoded -> when (resolved.hardCodedMessageType) {
      AuthUiMessage.HardCodedMessageType.GENERIC_ERROR -> stringResource(R.string.auth_generic_error)
      AuthUiMessage.HardCodedMessageType.TWO_FACTOR_AUTH_DISABLED ->
        stringResource(R.string.two_factor_disabled_for_account)

      AuthUiMessage.HardCodedMessageType.PASSWORD_RESET_SENT ->
        stringResource(R.string.password_reset_sent_message)
    }
  }
}

/**
 * The text of a message, resolved the same way as [text].
 */
internal val AuthUiMessage.messageText: String
    @Composable get() = text()

/**
 * The error alert of the auth screens; nothing is shown while [messageText] is null.
 */
@Composable
internal fun AuthErrorMessage(messageText: String?) {
    messageText?.let { AuthAlertComposables.ErrorTextAlert(text = it) }
}
