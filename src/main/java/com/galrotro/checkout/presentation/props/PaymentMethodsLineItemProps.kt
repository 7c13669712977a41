package com.galrotro.checkout.presentation.props

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract
import kotlinx.collections.immutable.ImmutableList

internal sealed class PaymentMethodsLineItemProps {

    /**
     * Holds no data; Initialized carries everything the line item needs to render.
     */
    object Uninitialized : PaymentMethodsLineItemProps()

    data class Initialized(
        val actions: Actions,
        val cards: ImmutableList<PaymentMethodSelectionProps.Card>,
        val header: PaymentMethodSelectionHeaderState,
        val gPayState: PaymentMethodSelectionProps.GPay,
        val affirmState: PaymentMethodSelectionProps.Affirm,
        val addPaymentMethodActivityResultContract: AddPaymentMethodActivityResultContract,
        val addPaymentMethodParams: AddPaymentMethodActivityResultContract.Params,
        /** True keeps the options list shut: a header tap is still reported but toggles nothing. */
        val disableLineItemExpansion: Boolean = false,
    ) : PaymentMethodsLineItemProps() {
        /** Reports a header tap to the actions; the tap carries no text. */
        fun postHeaderClick() = actions.onHeaderTap("")
    }

    data class PaymentMethodSelectionHeaderState(
        val error: Error,
        val selection: PaymentMethodSelectionProps,
        val state: HeaderState = HeaderState.Collapsed,
    )

    /**
     * Collapsed and Expanded follow the options list; Disabled makes the header untappable, greys
     * its chevron and keeps the options hidden.
     */
    enum class HeaderState { Collapsed, Expanded, Disabled }

    /**
     * The header always carries an Error; None marks the no-error case instead of null.
     */
    /**
     * Marks the secondary payment options (Google Pay, Affirm) offered next to the user's cards.
     */
    interface EligibleSecondaryPaymentOption

    sealed interface Error {

        /**
         * Hardcoded errors carry no text of their own, unlike ApiDeliveredError, which holds its
         * message in msg.
         */
        sealed interface Hardcoded : Error

        object ProblemLoadingCards : Hardcoded
        object ProblemSettingCardDefault : Hardcoded
        object ProblemDeletingCard : Hardcoded

        /**
         * Not a data class, so two instances with the same msg are not equal.
         */
        class ApiDeliveredError(val msg: String) : Error
        object None : Error
    }

    data class Actions(
        val onHeaderTap: (String) -> Unit,
        val onSelectGooglePayForCheckout: () -> Unit,
        val onSelectAffirmForCheckout: () -> Unit,
        val onSelectCardForCheckout: (PaymentMethodSelectionProps.Card) -> Unit,
        val onChangeDefaultCard: (PaymentMethodSelectionProps.Card) -> Unit,
        val onDeleteCard: (PaymentMethodSelectionProps.Card) -> Unit,
        val onPaymentMethodAdded: (PaymentMethod?) -> Unit
    )
}
