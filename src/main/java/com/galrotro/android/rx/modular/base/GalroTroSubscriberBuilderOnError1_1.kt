/*
 * Adapts an rx Action1 error callback into a Function1 that runs the callback and then returns the
 * fixed consumeError flag.
 */
package com.galrotro.android.rx.modular.base

import rx.functions.Action1

internal class GalroTroSubscriberBuilderOnError1_1(val onError: Action1<Throwable>,
    val consumeError: Boolean) : Function1<Throwable,
    Boolean> {
    override fun invoke(error: Throwable): Boolean {
          onError.call(error)
      
        return consumeError
    }
}
