/*
 * Turns key events on the card fields into focus moves chosen by classId: backspace at the start
 * of a field steps back to the previous field, and in case 0 tab or enter leaves the verification
 * field for the postal code or the billing address. Returning true consumes the event; false lets
 * default key handling run.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.android.ui.fragments.TabbedEntityFragmentLambda3
import com.galrotro.android.view.paymentcard.util.OnImeNextListener

class PaymentCardViewKeyListener(
    private val paymentCardView: PaymentCardView,
    private val classId: Byte,
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (classId) {
            0.toByte() -> {
                var handled = false
                // handle backspace
                if (paymentCardView.binding.pcvCardVerification.hasFocus()) {
                    // Backspace acts only on key-up with the cursor at position 0, so deleting
                    // existing digits is never intercepted.
                    if (paymentCardView.binding.pcvCardVerification.selectionEnd == 0 && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                        paymentCardView.binding.pcvCardExpirationYear.requestFocus()
                    } else if (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Tab or enter key-down is left unconsumed; only key-up moves focus.
                        if (event.action == KeyEvent.ACTION_UP) {
                            // With no imeNextListener, the key-up is left unhandled.
                            val listener: OnImeNextListener = paymentCardView.imeNextListener ?: return false
                            if ((paymentCardView.state.state as PaymentCardViewState).isShowingPostalCodeInput) {
                                paymentCardView.binding.pcvCardPostalCode.requestFocus()
                            } else {
                                // Throws ClassCastException unless the listener and its fragment
                                // are of these exact types.
                                val fragment = (listener as TabbedEntityFragmentLambda3).fragment as PaymentMethodsAddEditFragment
                                fragment.binding.billingAddress.focusAppropriateView()
                            }
                        } else {
                            return false
                        }
                    } else {
                        return false
                    }
                    // Reached only after one of the focus moves above.
                    handled = true
                }
                // False whenever the verification field lacks focus.
                return handled
            }

            1.toByte() -> {
                // Unlike the year case, also needs the month field to be empty before stepping
                // back.
                if (TextUtils.isEmpty(paymentCardView.binding.pcvCardExpirationMonth.text) && paymentCardView.binding.pcvCardExpirationMonth.hasFocus() && paymentCardView.binding.pcvCardExpirationMonth.selectionEnd == 0 && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                    // Shows switcher child 0 before focusing the number field inside it.
                    paymentCardView.binding.pcvViewSwitcher.displayedChild = 0
                    paymentCardView.binding.pcvCardNumber.requestFocus()
                    return true
                }
                return false
            }

            else -> {
                // handle backspace
                return if (paymentCardView.binding.pcvCardExpirationYear.hasFocus() && paymentCardView.binding.pcvCardExpirationYear.selectionEnd == 0 && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                    // Pairs with case 1: a second backspace in the now-focused empty month field
                    // goes on to the number field.
                    paymentCardView.binding.pcvCardExpirationMonth.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
    }
}
