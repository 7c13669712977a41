package com.galrotro.venue.commerce.domain.logic

/**
 * Exchanges a stored payment method for a single-use payment nonce. Only the nested Composite is named by its callers so far (its Dagger factory); the
 * operation's members are not in the tree yet.
 */
public interface ExchangePaymentMethodForNonceLogic {

    public class Composite : ExchangePaymentMethodForNonceLogic
}
