/*
 * Defines the contract for payment method screens: the presenter pushes one State at a time
 * through setState, choosing logged out, loading, empty, content, content with an error, or an
 * error alone.
 */
package com.galrotro.android.payment

import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodsUiView : UIView {

    fun setState(state: State)

    sealed class State {

        // These states carry no data and compare equal by class, so two separately created
        // instances count as the same state.
        class LoggedOut : State() {
            override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass
            override fun hashCode(): Int = javaClass.hashCode()
        }

        class Loading : State() {
            override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass
            override fun hashCode(): Int = javaClass.hashCode()
        }

        class Empty : State() {
            override fun equals(other: Any?): Boolean = this === other || javaClass == other?.javaClass
            override fun hashCode(): Int = javaClass.hashCode()
        }

        data class Content(
            @JvmField val paymentMethods: List<PaymentMethod>,
            @JvmField val loadingTokens: Set<String>,
        ) : State()

        // Keeps the list on screen while also reporting a failure, unlike Error.
        data class ContentAndError(
            @JvmField val paymentMethods: List<PaymentMethod>,
            @JvmField val loadingTokens: Set<String>,
            @JvmField val error: PaymentMethodsError,
        ) : State()

        data class Error(
            @JvmField val error: PaymentMethodsError,
        ) : State()
    }
}
