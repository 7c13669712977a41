/*
 * Exception raised by card vault operations. It can carry the Spreedly transaction response and a
 * cause, and either may be null.
 */
package com.galrotro.android.payment.vault

import com.galrotro.spreedly.model.SpreedlyTransactionResponse

/**
 * Contains a [SpreedlyTransactionResponse] where it makes sense
 */
class PaymentVaultException : Exception {

    @JvmField
    val spreedlyResponse: SpreedlyTransactionResponse?

    constructor(throwable: Throwable?, spreedlyResponse: SpreedlyTransactionResponse?) : super(throwable) {
        this.spreedlyResponse = spreedlyResponse
    }

    constructor(spreedlyResponse: SpreedlyTransactionResponse?) {
        this.spreedlyResponse = spreedlyResponse
    }

}
