/*
 * Reacts to card verification: each emitted PaymentMethod makes the fragment accept the transfer,
 * and errors are first logged by the base subscriber.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.utilities.SpreedlyUtils
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.checkout.PaymentMethod

internal class VerifyCardObserver(
    val fragment: TransferAcceptFragment,
    logger: Logger
) : LoggerSubscriber<PaymentMethod>(logger, "TransferAcceptFragment") {
    override fun error(e: Throwable) {
        super.error(e)

        // Vault errors go through the parser to VerifyCardErrorHandler; any other error shows a
        // fixed error on the fragment and is logged again.
        if (e is PaymentVaultException) {
            SpreedlyUtils.parsePaymentVaultException(e, VerifyCardErrorHandler(fragment))
        } else {
            FragmentUtils.showError(fragment, 2131952983)
            fragment.logger.e("TransferAcceptFragment", "Error verifying card", e)
        }
    }

    override fun onNext(paymentMethod: PaymentMethod) {
        super.onNext(paymentMethod)

        fragment.acceptTransfer()
    }
}
