package com.galrotro.android.selltransferconfirmation.view

import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel

/**
 * Paired with the factory, which ignores its input: the model is rebuilt from args after
 * recreation.
 */
private object ModelDiscarder : Function1<SellTransferConfirmationModel, Nothing?> {
  override fun invoke(model: SellTransferConfirmationModel): Nothing? {
    // No state is saved for the model.
    return null
  }
}
