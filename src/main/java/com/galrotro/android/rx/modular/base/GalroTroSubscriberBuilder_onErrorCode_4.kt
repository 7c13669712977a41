/*
 * A no-argument function that does nothing and always returns null.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onErrorCode_4 : Lambda<Any?>(0), Function0<Any?> {
    override operator fun invoke(): Any? {
        return null
    }
}
