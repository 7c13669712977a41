/*
 * Passes a throwable from an RxJava 1 callback to the crash reporter's failsafe; obj must be a
 * Throwable, or the cast throws.
 */
package com.galrotro.legacy.checkout.view

import rx.functions.Action1

class LegacyCheckoutFragmentLambda7(
    @JvmField val fragment: LegacyCheckoutFragment,
    @JvmField val classId: Int
) : Action1<Any?> {
    override fun call(obj: Any?) {
        fragment.crashReporter.failsafe(obj as Throwable)
    }
}
