/*
 * Runs a two-step submit action whose untyped fields are cast per classId. For 0, it requests
 * password login on LoginProps, then passes the username from source and null to callback. Any
 * other id runs target as a lambda, then asks OneTimePasswordProps to resend the email using
 * source as a String.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.auth.presentation.AuthProps

class LoginSubmitAction(
    val target: Any,
    val callback: Any,
    val source: Any,
    val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val target = target as AuthProps.LoginProps
                target.onRequestLoginWithPassword()
                val currentUsername = (source as MutableState<TextFieldValue>).value.text
                val callback = callback as (String, Any?) -> Unit
                callback(currentUsername, null)
            }

            else -> {
                val target = target as () -> Unit
                target()
                val callback = callback as AuthProps.OneTimePasswordProps
                callback.onUserClickedResendEmail(source as String)
            }
        }
    }
}
