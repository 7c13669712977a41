/*
 * Supplies the client id used for bucketing. It prefers an id stored in config preferences and
 * otherwise falls back to the Android id from AndroidIdController.
 */
package com.galrotro.android.experimentation.sevenpack

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.debug.ConfigPreferences
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class ConfigSevenpackClientIdProvider(
    private val configPreferences: ConfigPreferences,
    private val androidIdController: AndroidIdController
) : SevenpackClientIdProvider {

    override fun provideClientId(): Single<String> {
        // Only a null preference triggers the fallback; a stored value is wrapped in Single.just
        // without further checks.
        return configPreferences.sevenpackClientId
            ?.let { sdid -> Single.just(sdid) } ?: androidIdController.androidId()
    }
}
