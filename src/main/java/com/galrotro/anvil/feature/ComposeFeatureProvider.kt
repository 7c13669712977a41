package com.galrotro.anvil.feature

import androidx.annotation.Keep

@Keep
interface ComposeFeatureProvider<D, C : FeatureComponent<D>, P> {
    /**
     * Returns the name of this feature
     */
    val name: String

    /**
     * Function reference that resolves the provider wrapper and returns a provider interface
     */
    val provideComponent: (Any?) -> Any?

    companion object {
        /**
         * Creates a composable feature provider
         */
        fun <D, C : FeatureComponent<D>, P> create(
            name: String,
            provideComponent: (POA: P) -> C?,
        ): ComposeFeatureProvider<D, C, P> {
            // Copied to a local so the anonymous object's name property does not resolve to
            // itself.
            val featureName = name
            // Stored with erased types, so a mismatched argument surfaces only when the function
            // is invoked, not here.
            @Suppress("UNCHECKED_CAST")
            val featureComponentProvider = provideComponent as (Any?) -> Any?
            return object : ComposeFeatureProvider<D, C, P> {
                override val name: String = featureName
                override val provideComponent: (Any?) -> Any? = featureComponentProvider
            }
        }
    }
}
