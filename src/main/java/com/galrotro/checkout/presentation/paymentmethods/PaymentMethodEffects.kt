/*
 * Builds suspend effect lambdas that do payment-method work inside a coroutine scope and report
 * each outcome through the supplied acceptMessage callback instead of returning a value. Card
 * fetching, setting a default and deleting go through PaymentMethodRepository, and its Either
 * results are mapped to success or failure messages. Affirm messaging goes through
 * AffirmRepository, and exceptions from that call are caught. Nothing runs until the caller
 * invokes the returned lambda with a scope and a callback.
 */
package com.galrotro.checkout.presentation.paymentmethods

import arrow.core.Either
import arrow.core.right
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.contract.Logger
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.core.repository.AffirmRepository
import com.galrotro.checkout.core.repository.PaymentMethodRepository
import com.galrotro.checkout.presentation.AffirmMessage
import com.galrotro.checkout.presentation.CheckoutMethodSelection
import com.galrotro.checkout.presentation.PaymentMethodMessage
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

internal class PaymentMethodEffects(
    private val paymentsRepository: PaymentMethodRepository,
    private val affirmRepository: AffirmRepository,
    private val logger: Logger,
    private val isUserLoggedInLogic: IsUserLoggedInLogic.Impl,
) {
    companion object {

        /**
         * This effect needs no repository, so it lives in the companion; it only echoes the
         * selection back as PaymentMethodSelected.
         */
        fun selectPaymentMethod(
            selection: CheckoutMethodSelection
        ): suspend CoroutineScope.(acceptMessage: (PaymentMethodMessage) -> Unit) -> Unit = { acceptMessage ->
            acceptMessage(PaymentMethodMessage.PaymentMethodSelected(selection))
        }
    }

    /**
     * Produces exactly one message: UserCardsFetchSuccess with the cards on Right, or
     * UserCardFetchFailure on Left.
     */
    fun fetchPaymentMethods(): suspend CoroutineScope.(
        acceptMessage: (PaymentMethodMessage) -> Unit
    ) -> Unit = { acceptMessage ->
        val methods = if (isUserLoggedInLogic.invoke()) {
            // Remote card fetching happens only for a logged-in user.
            paymentsRepository.fetchCardsFromRemote()
        } else {
            // A signed-out user gets an empty Right, so the effect sends a success with no cards
            // rather than a failure.
            emptyList<PaymentMethod>().right()
        }

        when (methods) {
            is Either.Right -> acceptMessage(
                PaymentMethodMessage.UserCardsFetchSuccess(
                    cards = methods.b,
                )
            )

            is Either.Left -> acceptMessage(PaymentMethodMessage.UserCardFetchFailure())
        }
    }

    fun fetchAffirmState(
        totalPrice: BigDecimal,
        eventIsAffirmEligible: Boolean
    ): suspend CoroutineScope.(
        acceptMessage: (AffirmMessage.EligibilityUpdated) -> Unit
    ) -> Unit = { acceptMessage ->
        val state = if (eventIsAffirmEligible) {
            // Any exception thrown by the fetch is logged under the "AffirmRepository" tag and
            // becomes EligibleWithDefaultMessaging, so an eligible event still ends in an eligible
            // state.
            runCatching {
                affirmRepository.fetchPromotionalMessaging(totalPrice)
            }.fold(
                onSuccess = { message ->
                    AffirmMessage.EligibilityState.EligibleWithFetchedMessaging(message)
                },
                onFailure = { ex ->
                    logger.e("AffirmRepository", ex.message)
                    AffirmMessage.EligibilityState.EligibleWithDefaultMessaging
                }
            )
        } else {
            // No repository call is made when the event is not eligible.
            AffirmMessage.EligibilityState.Ineligible
        }

        acceptMessage(AffirmMessage.EligibilityUpdated(state))
    }

    fun setPaymentMethodAsDefaultOptimistically(
        model: PaymentMethodsModel.Initialized,
        card: PaymentMethodSelectionProps.Card
    ): suspend CoroutineScope.(
        acceptMessage: (PaymentMethodMessage) -> Unit
    ) -> Unit {
        // first throws if no card in model.cards has a token equal to card.uuid, so the card must
        // already be in the model. A Left result sends a Failure carrying that uuid, and Success
        // carries no data.
        return { acceptMessage ->
            val method = model.cards.first { it.token == card.uuid }
            paymentsRepository.setDefaultPaymentMethod(method)
                .fold(
                    ifLeft = {
                        acceptMessage(
                            PaymentMethodMessage.UserSetsCardAtDefault.Failure(
                                uuid = card.uuid
                            )
                        )
                    },
                    ifRight = { acceptMessage(PaymentMethodMessage.UserSetsCardAtDefault.Success) },
                )
        }
    }

    fun deletePaymentMethodOptimistically(
        model: PaymentMethodsModel.Initialized,
        card: PaymentMethodSelectionProps.Card
    ): suspend CoroutineScope.(
        acceptMessage: (PaymentMethodMessage) -> Unit
    ) -> Unit {
        // Uses the same token-to-uuid lookup as setting a default, so it also throws when the card
        // is absent.
        return { acceptMessage ->
            val method = model.cards.first { it.token == card.uuid }
            // Both outcomes carry the resolved method, so the receiver can tell which card the
            // result refers to.
            paymentsRepository.removeCard(method)
                .fold(
                    ifLeft = { acceptMessage(PaymentMethodMessage.UserDeletesCard.Failure(method)) },
                    ifRight = { acceptMessage(PaymentMethodMessage.UserDeletesCard.Success(method)) },
                )
        }
    }
}
