package com.galrotro.anvil.compose

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * Feature scope provisioning configuration.
 */
@Immutable
@Stable
data class FeatureScopeProvisioning(
    /**
     * Component provider used to resolve feature components annotated with @ContributeComponent
     */
    val featureHost: FeatureComponentProvider,
    /**
     * Map of fully qualified feature component provider class string and a function reference that resolves the
     * provider wrapper.
     */
    val featureComponentProviders: FeatureComponentProviderMap,
) {
    /**
     * none overrides nothing from FeatureComponentProvider. It is the fallback host when no
     * provisioning configuration is supplied to the compose scope.
     */
    companion object {
        /**
         * Feature component provider used when no feature provisioning configuration is provided.
         */
        val none: FeatureComponentProvider = object : FeatureComponentProvider {}
    }
}
