/*
 * Lets an RxJava 1 Action0 callback run the fragment's syncLoadingState.
 */
package com.galrotro.legacy.checkout.view

import rx.functions.Action0

class LegacyCheckoutFragmentExternalSyntheticLambda1(
    val fragment: LegacyCheckoutFragment,
    val classId: Int,
) : Action0 {
    override fun call() {
        fragment.syncLoadingState()
    }
}
