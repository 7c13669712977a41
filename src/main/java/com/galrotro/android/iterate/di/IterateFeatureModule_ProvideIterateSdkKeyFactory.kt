/*
 * Dagger factory whose get delegates to the module's SDK key provider on every call.
 */
package com.galrotro.android.iterate.di

import com.galrotro.android.iterate.IterateSdkKey
import dagger.internal.Factory

internal class IterateFeatureModule_ProvideIterateSdkKeyFactory : Factory<IterateSdkKey> {
    override fun get(): IterateSdkKey = IterateFeatureModule.provideIterateSdkKey()
}
