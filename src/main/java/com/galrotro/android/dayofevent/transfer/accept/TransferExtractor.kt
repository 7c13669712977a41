/*
 * Pulls the Transfer out of a TransferResponse; a null transfer makes !! throw
 * NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferResponse

internal object TransferExtractor : (TransferResponse) -> Transfer {
    override fun invoke(response: TransferResponse): Transfer = response.transfer!!
}
