package com.galrotro.android.transfers.details.inject

/**
 * Implemented by the component of a fragment or activity that hosts the transfer details screen,
 * so TransferDetailsViewModel can reach its injector.
 */
interface TransferDetailsHost {
    fun transferDetailsComponent(): TransferDetailsComponent
}
