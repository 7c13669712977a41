/*
 * Handles the keyboard's action key for two hosts, picked by the integer given at construction: 0
 * treats the target as the login fragment and any other value treats it as a payment card view.
 * Each branch reacts only to IME_ACTION_NEXT and returns true when it used the action, or false so
 * the editor's default behaviour continues.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galrotro.android.view.paymentcard.ui.PaymentCardView

internal class AuthLoginFragmentExternalSyntheticLambda1(
    private val target: Any,
    private val classId: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // The casts throw ClassCastException if the target does not match the chosen branch, so
        // classId and target must be passed as a matching pair.
        return when (classId) {
            0 -> {
                val fragment = target as AuthLoginFragment
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    fragment.onTypePasswordClicked()
                    true
                } else {
                    false
                }
            }
            else -> {
                val paymentCardView = target as PaymentCardView
                // Next moves on to the expiry month only while the card number field holds focus;
                // Next pressed in any other field is left alone.
                if (paymentCardView.binding.pcvCardNumber.hasFocus() && i == EditorInfo.IME_ACTION_NEXT) {
                    paymentCardView.binding.pcvCardExpirationMonth.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }
}
