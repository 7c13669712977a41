/*
 * Delegates onError to the supplied function and returns whatever Boolean it yields.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule

class ErrorActionModule<T>(
    val onError: (e: Throwable) -> Boolean
) : ErrorModule<T>() {

    override fun onError(e: Throwable): Boolean = onError.invoke(e)

}
