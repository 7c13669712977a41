/*
 * Holds a nullable rx Action0 that invoke calls through !!, and its initializer throws
 * NullPointerException during construction.
 */
package com.galrotro.android.rx.modular.base

import rx.functions.Action0

internal class GalroTroSubscriberBuilderOnEnd1_1 : Function0<Unit> {
    private val onEnd: Action0? = null

    init {
        throw NullPointerException()
    }

    override fun invoke(): Unit {
        onEnd!!.call()
    }
}
