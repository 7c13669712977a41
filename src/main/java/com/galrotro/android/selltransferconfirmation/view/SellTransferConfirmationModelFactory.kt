/*
 * Builds the initial confirmation model from the transfer arguments, ignoring the always-null
 * saved state and starting with an empty map, an empty set and false.
 */
package com.galrotro.android.selltransferconfirmation.view

import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel

private class SellTransferConfirmationModelFactory(
  private val args: TransferConfirmationArgs,
) : Function1<Nothing?, SellTransferConfirmationModel> {
  override fun invoke(savedState: Nothing?): SellTransferConfirmationModel = SellTransferConfirmationModel(
        args,
        emptyMap(),
        emptySet(),
        false,
    )
}
