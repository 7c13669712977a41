/*
 * Supplies the builder from which TransferAcceptFragmentComponent instances are made.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptFragmentComponentProvider {
    fun transferAcceptFragmentComponentBuilder(): TransferAcceptFragmentComponent.Builder
}
