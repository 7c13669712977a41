/*
 * Routes focus changes from the card form's fields by classId. Case 0 and the else case compare a
 * before/after value pair kept on the fragment's text update listener; on focus loss with a
 * changed pair they subscribe to the fragment's field edit action for CVV or card number, then
 * clear the pair. Cases 1 and 2 forward the focus state to onCardExpirationFocusChanged, and case
 * 3 resets the card icon when the empty number field gains focus.
 */
package com.galrotro.android.view.paymentcard.ui

import android.text.TextUtils
import android.view.View

import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragmentPaymentCardTextUpdateListener
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda0
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda3
import com.galrotro.android.ui.fragments.TabbedEntityFragmentLambda0
import com.galrotro.android.ui.fragments.TabbedEventsFragmentLambda3
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoDataField

class PaymentCardViewFocusChangeListener(
    private val paymentCardView: PaymentCardView,
    private val classId: Byte,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (classId) {
            0.toByte() -> {
                val textFocusChangedListener = paymentCardView.textFocusChangedListener
                    ?: return

                // Throws ClassCastException if a listener of any other type is installed.
                val listener = textFocusChangedListener as PaymentMethodsAddEditFragmentPaymentCardTextUpdateListener
                val fragment = listener.fragment

                val beforeVerification = listener.beforeVerification
                val afterVerification = listener.afterVerification
                // Example: before "123", after "124" and focus lost reports the edit; equal text
                // or focus gained skips it, and TextUtils.equals treats two nulls as equal.
                if (!TextUtils.equals(beforeVerification, afterVerification) && !hasFocus) {
                    fragment.getFieldEditAction(TsmEnumUserPaymentInfoDataField.CARD_CVV)?.subscribe(
                        TabbedEventsFragmentLambda3(
                            PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda0(fragment, 2.toByte()),
                            15.toByte(),
                        ),
                        PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda3(
                            TabbedEntityFragmentLambda0(1.toByte()),
                            1.toByte(),
                        ),
                    )
                }

                // Cleared whether or not an edit was reported, so this same pair is not compared
                // again on the next focus change.
                listener.beforeVerification = null
                listener.afterVerification = null
            }

            1.toByte() -> {
                // Cases 1 and 2 make the same call and pass both gain and loss of focus.
                paymentCardView.textFocusChangedListener?.onCardExpirationFocusChanged(hasFocus)
            }

            2.toByte() -> {
                paymentCardView.textFocusChangedListener?.onCardExpirationFocusChanged(hasFocus)
            }

            3.toByte() -> {
                if (hasFocus) {
                    if (TextUtils.isEmpty(paymentCardView.binding.pcvCardNumber.text)) {
                        // Only gaining focus with an empty number resets the icon; losing focus or
                        // any typed text leaves it as is.
                        paymentCardView.applyCardIcon(null, true)
                    }
                }
            }

            else -> {
                val textFocusChangedListener = paymentCardView.textFocusChangedListener
                    ?: return

                val listener = textFocusChangedListener as PaymentMethodsAddEditFragmentPaymentCardTextUpdateListener
                val fragment = listener.fragment

                val beforeNumber = listener.beforeNumber
                val afterNumber = listener.afterNumber
                // Same rule as case 0, applied to the number pair and the CARD_NUMBER field.
                if (!TextUtils.equals(beforeNumber, afterNumber) && !hasFocus) {
                    fragment.getFieldEditAction(TsmEnumUserPaymentInfoDataField.CARD_NUMBER)?.subscribe(
                        TabbedEventsFragmentLambda3(
                            PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda0(fragment, 1.toByte()),
                            14.toByte(),
                        ),
                        PaymentMethodsAddEditFragmentPaymentCardTextUpdateListenerLambda3(
                            TabbedEntityFragmentLambda0(3.toByte()),
                            2.toByte(),
                        ),
                    )
                }

                listener.beforeNumber = null
                listener.afterNumber = null
            }
        }
    }

}
