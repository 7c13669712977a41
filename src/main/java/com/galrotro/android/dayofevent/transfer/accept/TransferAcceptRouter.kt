package com.galrotro.android.dayofevent.transfer.accept

import android.content.Intent

/**
 * Intents the transfer accept screen opens: adding a payment method and verifying a card.
 */
interface TransferAcceptRouter {
    fun paymentMethodsAddIntent(): Intent

    fun verifyCard(): Intent
}
