/*
 * Contract for supplying the bucketing client id asynchronously as a Single.
 */
package com.galrotro.android.experimentation.sevenpack

import io.reactivex.Single

interface SevenpackClientIdProvider {

    fun provideClientId(): Single<String>
}
