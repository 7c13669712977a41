/*
 * Turns a stored card into a single-use payment method for a venue commerce session. The card is
 * checked for readiness first. The JWT of the current partner authorization is then used to fetch
 * a nonce for the card's token, and the nonce is packed with the card's holder name, last four and
 * type.
 */
package com.galrotro.venue.commerce.domain.behavior

import arrow.core.Either
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.venue.commerce.domain.boundary.PartnerUserAuthRepository
import com.galrotro.venue.commerce.domain.boundary.PaymentNonceRepository
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Exchanges a stored payment method for a single-use payment method within a venue commerce session.
 */
public interface ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {

    public operator fun invoke(
        paymentMethod: PaymentMethod,
        session: Session,
    ): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>>

    /**
     * The nonce is fetched with the partner authorization of the current session; without one the
     * request is refused as Unauthorized. Failures other than the restricted API's are errors.
     */
    public class Composite @Inject constructor(
        private val partnerUserAuthRepository: PartnerUserAuthRepository,
        private val paymentNonceRepository: PaymentNonceRepository,
        private val singleUsePaymentMethodRetrievalFailureMapper: SingleUsePaymentMethodRetrievalDomain.Mapper,
    ) : ExchangePaymentMethodForSingleUsePaymentMethodWorkflow {

        // rxSingle runs the suspend block and emits its returned Either as the single value.
        override fun invoke(
            paymentMethod: PaymentMethod,
            session: Session,
        ): Single<Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>> = rxSingle {
            // Readiness is checked before any repository call. A card without a token, last four,
            // name or type returns Left here, which also makes the non-null assertions below hold.
            paymentMethod.notReadyForUseFailure()?.let { notReady ->
                return@rxSingle Either.Left(singleUsePaymentMethodRetrievalFailureMapper.fromPaymentNotReadyForUseFailure(notReady))
            }
            // Any failure reading the current authorization is reported as Unauthorized, whatever
            // its cause.
            val userAuthorization = when (val auth = partnerUserAuthRepository.getCurrentUserAuth()) {
                is Either.Left -> return@rxSingle Either.Left(
                    singleUsePaymentMethodRetrievalFailureMapper.fromRestrictedApiFailure(GalroTroRestrictedApiFailureDomain.createUnauthorized()),
                )
                is Either.Right -> auth.b
            }
            // A restricted API failure becomes Left; any other failure is thrown and so ends the
            // Single in an error. The holder name joins the non-null first and last names with a
            // space, so a first name of "Jo" with a null last name gives "Jo".
            when (val nonce = paymentNonceRepository.getByToken(paymentMethod.token!!, ProtectedString(userAuthorization.jwt))) {
                is Either.Left -> when (val failure = nonce.a) {
                    is GalroTroRestrictedApiFailureDomain.Failure -> Either.Left(singleUsePaymentMethodRetrievalFailureMapper.fromRestrictedApiFailure(failure))
                    else -> throw failure
                }
                is Either.Right -> Either.Right(
                    SingleUsePaymentMethod(
                        paymentNonce = ProtectedString(nonce.b),
                        cardHolderName = listOfNotNull(paymentMethod.firstName, paymentMethod.lastName).joinToString(" "),
                        lastFour = paymentMethod.lastFourDigits!!,
                        type = paymentMethod.cardType!!,
                    ),
                )
            }
        }
    }
}
