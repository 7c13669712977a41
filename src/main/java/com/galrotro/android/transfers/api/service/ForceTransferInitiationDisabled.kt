/*
 * Supplies a flag provider that always returns false when invoked.
 */
package com.galrotro.android.transfers.api.service

internal class ForceTransferInitiationDisabled : () -> Boolean {
    override fun invoke(): Boolean = false
}
