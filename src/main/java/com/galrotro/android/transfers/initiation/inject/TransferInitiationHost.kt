package com.galrotro.android.transfers.initiation.inject

/**
 * Implemented by the component of a fragment or activity that hosts the transfer initiation
 * screen, so TransferInitiationViewModel can reach its injector.
 */
internal interface TransferInitiationHost {
    fun transferInitiationComponent(): TransferInitiationComponent
}
