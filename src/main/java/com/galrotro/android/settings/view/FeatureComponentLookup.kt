/*
 * Supplies the settings feature component on demand. It looks up a factory in the provider map by
 * the settings presentation's qualified class name and calls that factory with the host. A missing
 * entry fails fast with an error instead of returning null.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

// Finds the feature component registered for the settings presentation.
public class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider
) : () -> FeatureComponent<*> {
    public override fun invoke(): FeatureComponent<*> {
        // The key is the fully qualified class name, so map entries must be registered under
        // exactly that string.
        val key = SettingsPresentation::class.qualifiedName
        val featureComponentProvider: (
            (FeatureComponentProvider) ->
            FeatureComponent<*>
        ) = featureComponentProviders[key]
            ?: error("Expected a feature component provider for " + key + ", but one did not exist.")

        // The factory runs on every call, and no component is cached here.
        return featureComponentProvider(featureHost)
    }
}
