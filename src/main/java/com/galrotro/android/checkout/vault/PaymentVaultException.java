package com.galrotro.android.checkout.vault;

import androidx.annotation.Nullable;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;

/**
 * Thrown by the legacy card vault when a card cannot be vaulted: either the call
 * failed (the cause is set) or Spreedly answered with an unsuccessful transaction (the response
 * is kept for its errors).
 */
public class PaymentVaultException extends Exception {

    @Nullable
    public final SpreedlyTransactionResponse spreedlyResponse;

    public PaymentVaultException(Throwable throwable) {
        super(throwable);
        this.spreedlyResponse = null;
    }

    public PaymentVaultException(@Nullable SpreedlyTransactionResponse spreedlyResponse) {
        this.spreedlyResponse = spreedlyResponse;
    }
}
