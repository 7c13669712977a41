/*
 * Lets the Enter key move through the login form: 0 moves focus from the email field to the
 * password field, and any other value submits the credentials from the password field. Both
 * branches act only on key release, so one press triggers once instead of on both down and up.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.KeyEvent
import android.view.View

internal class AuthLoginFragmentExternalSyntheticLambda3(
    private val fragment: AuthLoginFragment,
    private val classId: Int,
) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        when (classId) {
            0 -> {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val binding = fragment.binding
                    if (v == binding.textEmail) {
                        binding.textPassword.requestFocus()
                        handled = true
                    }
                }
            }
            else -> {
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    val binding = fragment.binding
                    // Submitting is skipped while the login button is disabled, so Enter cannot
                    // submit when a click could not.
                    if (v == binding.textPassword && binding.loginButton.isEnabled) {
                        fragment.submitEnteredCredentials()
                        handled = true
                    }
                }
            }
        }
        // Returning false leaves the key to the view's default handling.
        return handled
    }
}
