/*
 * Supplies the Sevenpack client id by passing through the Android id Single from
 * AndroidIdController unchanged.
 */
package com.galrotro.android.sevenpack

import com.galrotro.android.androidid.AndroidIdController
import io.reactivex.Single

class AndroidIdSevenpackClientIdProvider(
    private val androidIdController: AndroidIdController,
) : SevenpackClientIdProvider {
    override fun provideClientId(): Single<String> = androidIdController.androidId()
}
