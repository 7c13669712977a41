/*
 * Finds the factory in the provider map under the fully qualified name of
 * AccountCreditsPresentation and calls it with featureHost. If no entry exists, error throws
 * IllegalStateException naming the key.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.android.accountcredits.presentation.AccountCreditsPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

// Resolves the feature component registered for AccountCreditsPresentation.
class FeatureComponentLookup(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        // The key is the full name including the package, so map keys must be written in that same
        // form to match.
        val key = AccountCreditsPresentation::class.qualifiedName
        return featureComponentProviders[key]?.invoke(featureHost)
            ?: error("Expected a feature component provider for $key, but one did not exist.")
    }
}
