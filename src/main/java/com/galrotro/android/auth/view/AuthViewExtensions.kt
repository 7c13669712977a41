package com.galrotro.android.auth.view

import android.content.res.Resources
import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthUiMessage

/**
 * Resolves the message outside composition: server text unchanged, the app's own messages from
 * [resources].
 */
internal fun AuthUiMessage.translate(resources: Resources): String = when (this) {
    is AuthUiMessage.Dynamic -> message
    is AuthUiMessage.HardCoded -> when (hardCodedMessageType) {
        AuthUiMessage.HardCodedMessageType.GENERIC_ERROR -> resources.getString(R.string.auth_generic_error)
        AuthUiMessage.HardCodedMessageType.TWO_FACTOR_AUTH_DISABLED ->
            resources.getString(R.string.two_factor_disabled_for_account)
        AuthUiMessage.HardCodedMessageType.PASSWORD_RESET_SENT ->
            resources.getString(R.string.password_reset_sent_message)
    }
}

/**
 * True for text that matches the platform's email address pattern.
 */
internal fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Trailing icon of a masked field that shows or hides its text.
 */
@Composable
internal fun PasswordVisibilityToggle(visible: Boolean, onToggle: () -> Unit) {
    Image(
        painter = painterResource(
            if (visible) R.drawable.ic_auth_password_shown else R.drawable.ic_auth_password_hidden,
        ),
        contentDescription = stringResource(if (visible) R.string.hide_password else R.string.show_password),
        modifier = Modifier.clickable(onClick = onToggle),
    )
}
