package com.galrotro.android.activityresult_effects

import androidx.activity.result.contract.ActivityResultContract

/**
 * Registers an activity result contract under [id] and returns a launcher for it;
 * ActivityResultEffectFactoryImpl also adds a share-party register() on top of it.
 */
interface ActivityResultEffectFactory {
    fun <I, O> register(id: String, contract: ActivityResultContract<I, O>): Launcher<I, O>
}
