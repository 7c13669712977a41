/*
 * Forwards each next value to the onNext lambda and returns its Boolean result.
 */
package com.galrotro.android.rx.modular

import com.galrotro.android.rx.modular.base.NextModule

class NextActionModule<T>(
    val onNext: (t: T) -> Boolean
) : NextModule<T>() {

    override fun onNext(t: T): Boolean {
        return onNext.invoke(t)
    }

}
