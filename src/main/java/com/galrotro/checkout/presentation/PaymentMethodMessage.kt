/*
 * Defines the messages the checkout loop receives for payment method work: header taps, user
 * selections, card fetch results, and the add, delete and set-default flows. Delete and
 * set-default each start with an optimistic request carrying the card props, followed by a success
 * or failure reply. Each failure class carries a fixed PaymentMethodsModel error.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

sealed class PaymentMethodMessage : CheckoutMessage {
    object UserTapsPaymentMethodHeader : PaymentMethodMessage()

    /**
     * @property method The payment option the user selects for their order.
     */
    class UserSelectsPaymentMethod(val method: CheckoutMethodSelection?) : PaymentMethodMessage()

    /**
     * This is a data class, so two messages with equal selections compare equal.
     * UserSelectsPaymentMethod is a plain class, and its selection may also be null.
     */
    data class PaymentMethodSelected(val selection: CheckoutMethodSelection) : PaymentMethodMessage()

    class UserCardsFetchSuccess(val cards: List<PaymentMethod>) : PaymentMethodMessage()

    object PaymentSelectionHeaderTapped : PaymentMethodMessage()

    sealed class UserDeletesCard : PaymentMethodMessage() {
        internal class OptimisticRequest(val card: PaymentMethodSelectionProps.Card) : UserDeletesCard()
        class Success(userCard: PaymentMethod) : UserDeletesCard()
        class Failure(val userCard: PaymentMethod) : UserDeletesCard() {
            val error = PaymentMethodsModel.Error.ProblemDeletingPayment
        }
    }

    sealed class UserAddsPaymentMethod : PaymentMethodMessage() {
        /**
         * Result subclasses PaymentMethodMessage directly rather than UserAddsPaymentMethod, so
         * matching on UserAddsPaymentMethod does not catch it.
         */
        sealed class Result : PaymentMethodMessage() {
            object Failed : Result()
            class Success(val card: PaymentMethod) : Result()
        }
    }

    sealed class UserSetsCardAtDefault : PaymentMethodMessage() {
        internal class OptimisticRequest(val card: PaymentMethodSelectionProps.Card) : UserSetsCardAtDefault()
        object Success : UserSetsCardAtDefault()
        /**
         * uuid identifies the card whose default change failed.
         */
        class Failure(val uuid: String) : UserSetsCardAtDefault() {
            val error = PaymentMethodsModel.Error.ProblemSettingDefault
        }
    }

    class UserCardFetchFailure : PaymentMethodMessage() {
        val error: PaymentMethodsModel.Error = PaymentMethodsModel.Error.ProblemFetchingCards
    }
}
