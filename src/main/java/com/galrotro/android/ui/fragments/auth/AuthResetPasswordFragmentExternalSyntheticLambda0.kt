/*
 * Key listener that sends each key event to one of two targets, chosen by classId. A classId of 0
 * forwards to AuthResetPasswordFragment.onKey; any other value treats the target as a
 * RemediationAccessCodeEntryModelView.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.KeyEvent
import android.view.View
import com.galrotro.android.event.presales.RemediationAccessCodeEntryModelView
import com.galrotro.android.ui.utilities.KeyboardUtils

// Key listener shared by two screens; classId selects how the target handles the key
class AuthResetPasswordFragmentExternalSyntheticLambda0(
    val target: Any,
    val classId: Int
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean = when (classId) {
        // The !! calls throw if the system passes a null view or event.
        0 -> (target as AuthResetPasswordFragment).onKey(view!!, keyCode, event!!)
        else -> {
            val entryView = target as RemediationAccessCodeEntryModelView
            // This branch does not check the event's action, so both the press and the release of
            // enter reach it.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                val layout = entryView.layout
                if (layout.accessCodeEdit.hasFocus()) {
                    // The keyboard is hidden before the entered text goes to submitListener, and
                    // the event counts as consumed only while the access code field has focus.
                    KeyboardUtils.hideKeyboard(layout.accessCodeEdit, true)
                    entryView.submitListener.invoke(layout.accessCodeEdit.text.toString())
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
}
