package com.galrotro.paymentmethodsui

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

internal interface PaymentMethodsUiView : UIView {
    sealed class State {
        // States without data are equal whenever they are of the same type.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality checks only the runtime class. Any two Loading, Empty or LoggedOut
            // instances are therefore equal.
            return javaClass == other?.javaClass
        }

        override fun hashCode(): Int = javaClass.hashCode()

        internal class Loading : State()

        internal class Empty : State()

        internal class LoggedOut : State()

        /**
         * Data classes generate their own equals and hashCode, so the error takes part in
         * comparison here.
         */
        internal data class Error(val error: PaymentMethodsError) : State()

        internal data class Content(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: LinkedHashSet<String>,
        ) : State()

        internal data class ContentAndError(
            val paymentMethods: List<PaymentMethod>,
            val loadingTokens: LinkedHashSet<String>,
            val error: PaymentMethodsError,
        ) : State()
    }
}
