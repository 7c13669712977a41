/*
 * Dagger module contributed to Legacy.Singleton that holds the bridge and resolves it lazily on
 * first read.
 */
package com.galrotro.android.anvil.application

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(Legacy.Singleton::class)
@Module
class LegacySingletonToApplicationScopeBridgeModule(bridgeProvider: () -> LegacySingletonToApplicationScopeBridge) {

    /**
     * lazy(bridgeProvider) runs the lambda once, on first access, and caches the bridge it
     * returns.
     */
    val container by lazy(bridgeProvider)
}
