/*
 * Publishes the interface's canonical class name as a constant string.
 */
package com.galrotro.android.dayofevent.transfer

internal interface TransferViewInjector {
    companion object {
        @JvmField
        val COMPONENT_NAME: String = TransferViewInjector::class.java.canonicalName!!
    }
}
