/*
 * Exposes the interface's fully qualified name as a string constant, COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptViewInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = TransferAcceptViewInjector::class.java.canonicalName!!
    }
}
