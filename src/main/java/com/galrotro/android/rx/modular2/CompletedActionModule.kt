/*
 * Runs the onCompleted action on completion and always returns false.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.CompletedModule

class CompletedActionModule<T>(
    val onCompleted: () -> Unit
) : CompletedModule<T>() {

    override fun onCompleted(): Boolean {
        onCompleted.invoke()
        return false
    }

}
