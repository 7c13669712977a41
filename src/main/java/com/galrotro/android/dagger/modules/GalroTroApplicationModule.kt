/*
 * Dagger module that provides an IterableSdkVersionProvider whose get returns a fixed string;
 * being unscoped, it builds a new object on each injection.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.domain.common.constraint.IterableSdkVersionProvider
import dagger.Module
import dagger.Provides

@Module
public class GalroTroApplicationModule {
    @Provides
    public fun provideIterableSdkVersionProvider(): IterableSdkVersionProvider {
        return object : IterableSdkVersionProvider {
            override fun get(): String = "3.10.1"
        }
    }
}
