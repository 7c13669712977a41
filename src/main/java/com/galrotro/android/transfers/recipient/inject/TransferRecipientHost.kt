package com.galrotro.android.transfers.recipient.inject

/**
 * Implemented by the component of a fragment or activity that hosts the transfer recipient
 * screen, so TransferRecipientViewModel can reach its injector.
 */
internal interface TransferRecipientHost {
    fun transferRecipientComponent(): TransferRecipientComponent
}
