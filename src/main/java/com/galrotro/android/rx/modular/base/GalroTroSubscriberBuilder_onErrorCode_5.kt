/*
 * A no-argument callback that does nothing and returns Unit.
 */
package com.galrotro.android.rx.modular.base

import kotlin.jvm.internal.Lambda

internal class GalroTroSubscriberBuilder_onErrorCode_5 : Lambda<Unit?>(0), Function0<Unit?> {
    override operator fun invoke() {}
}
