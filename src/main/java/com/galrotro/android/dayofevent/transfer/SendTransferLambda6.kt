/*
 * A callback that takes a Transfer and returns Unit; each call throws NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.domain.common.model.transfers.Transfer

internal class SendTransferLambda6 : Function1<Transfer, Unit> {
  override fun invoke(transfer: Transfer) {
        throw NullPointerException()
      }
}
