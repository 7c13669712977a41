package com.galrotro.android.sevenpack

import io.reactivex.Single

/**
 * Provide some tracking/identifier that's associated with the user.
 *
 * Return a `Single.error()` an identifier isn't provided.
 */
interface SevenpackClientIdProvider {
    /**
     * Return Single.error when there is no identifier; otherwise emit one value.
     */
    fun provideClientId(): Single<String>
}
