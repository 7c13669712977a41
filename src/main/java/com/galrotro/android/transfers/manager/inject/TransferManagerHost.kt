package com.galrotro.android.transfers.manager.inject

/**
 * Implemented by the component of a fragment or activity that hosts the transfer manager screen,
 * so TransferManagerViewModel can reach its injector.
 */
interface TransferManagerHost {
    fun transferManagerComponent(): TransferManagerComponent
}
