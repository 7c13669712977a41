/*
 * Object module that provides one singleton PrimaryMarketDisplayNameProvider that overrides
 * nothing, so every call uses the interface's default members.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.data.PrimaryMarketDisplayNameProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
public object ReleasePrimaryMarketDisplayNameProviderModule {
    @Provides
    @Singleton
    public fun providePrimaryMarketDisplayNameProvider(): PrimaryMarketDisplayNameProvider {
        return object : PrimaryMarketDisplayNameProvider {}
    }
}
