/*
 * Defines the view for the payment methods screen, which gets one State at a time through
 * setState. State is a sealed set of cases: loading, empty, logged out, an error, content, or
 * content with an error, where the content cases carry the methods and the tokens still loading.
 */
package com.galrotro.paymentmethodsui

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodsUiView : UIView {
    /**
     * Shows the list in [state].
     */
    fun setState(state: State)

    sealed class State {
        // States without data are equal whenever they are of the same type.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other gives a null class here, so comparing with null returns false.
            return javaClass == other?.javaClass
        }

        // Hashes by class only, matching the class-based equals; the data subclasses generate
        // their own equals and hashCode from their fields.
        override fun hashCode(): Int = javaClass.hashCode()

        class Loading : State()

        class Empty : State()

        class LoggedOut : State()

        data class Error(val error: PaymentMethodsError) : State()

        // loadingTokens is a LinkedHashSet, so each token appears once and tokens keep the order
        // they were added.
        data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: LinkedHashSet<String>,
        ) : State()

        data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: LinkedHashSet<String>,
            val error: PaymentMethodsError,
        ) : State()
    }
}
