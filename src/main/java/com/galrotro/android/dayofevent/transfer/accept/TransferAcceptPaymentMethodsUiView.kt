/*
 * Defines a view contract with one entry point, setState, that receives a sealed State describing
 * what the payment method area should show. Empty, Loading and LoggedOut carry no data, while
 * Content, Error and ContentAndError carry a list of PaymentMethod, a set of loading tokens, a
 * PaymentMethodsError, or all three. Every subclass has value equality, so two States of the same
 * kind with equal data compare equal.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.paymentmethodsui.PaymentMethodsError

public interface TransferAcceptPaymentMethodsUiView : UIView {
    public fun setState(state: State)

    public sealed class State {

        // Equality checks only the runtime class, so any two Empty instances are equal and share
        // one hash code; Loading and LoggedOut below follow the same rule.
        public class Empty : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                return true
            }

            override fun hashCode(): Int {
                return javaClass.hashCode()
            }
        }

        public class Loading : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                return true
            }

            override fun hashCode(): Int {
                return javaClass.hashCode()
            }
        }

        public class LoggedOut : State() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                return true
            }

            override fun hashCode(): Int {
                return javaClass.hashCode()
            }
        }

        public data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>
        ) : State()

        public data class Error(val error: PaymentMethodsError) : State()

        // Carries the list and the error together, so a screen can keep showing methods alongside
        // an error.
        public data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: Set<String>,
            val error: PaymentMethodsError
        ) : State()
    }
}
