/*
 * Implements SevenpackClientIdProvider with a provideClientId that throws NullPointerException
 * synchronously on every call.
 */
package com.galrotro.android.experimentation.sevenpack

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class AndroidIdSevenpackClientIdProvider : SevenpackClientIdProvider {
    override fun provideClientId(): Single<String> {
        throw NullPointerException()
    }
}
