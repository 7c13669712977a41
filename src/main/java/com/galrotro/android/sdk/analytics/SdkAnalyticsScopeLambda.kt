/*
 * Function object that receives a coroutine scope, usable wherever a one-argument Kotlin lambda is
 * expected.
 */
package com.galrotro.android.sdk.analytics

import kotlinx.coroutines.CoroutineScope

internal class SdkAnalyticsScopeLambda : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        TODO()
    }
}
