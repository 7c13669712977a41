package com.galrotro.anvil.host.activity

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.di.feature.FeatureComponentProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * A Module that is automatically installed into the Feature Host Component.
 *
 * [provider] should resolve an instance of a [FeatureComponentProvider].
 */
@ContributesTo(FeatureHostScope::class)
@Module
public class FeatureComponentProviderModule(
    public val provider: FeatureComponentProviderProvider,
) {
    /**
     * A fun interface, so a lambda can be passed; each invoke() call resolves the
     * FeatureComponentProvider at that moment.
     */
    public fun interface FeatureComponentProviderProvider {
        public operator fun invoke(): FeatureComponentProvider
    }
}
