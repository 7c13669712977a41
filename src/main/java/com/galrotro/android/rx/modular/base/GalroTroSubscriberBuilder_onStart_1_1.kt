/*
 * Wraps an rx Action0 as a no-argument Kotlin function by casting the receiver and calling it on
 * every invoke.
 */
package com.galrotro.android.rx.modular.base

import rx.functions.Action0

internal class GalroTroSubscriberBuilder_onStart_1_1(private val receiver: Any?) : Function0<Unit?> {
    override operator fun invoke() {
        (receiver as Action0).call()
    }
}
