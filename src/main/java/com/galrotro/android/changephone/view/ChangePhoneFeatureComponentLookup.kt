/*
 * Resolves the change-phone feature component by keying a provider map with
 * ChangePhonePresentation's qualified class name. It then runs the provider it finds with
 * featureHost and casts the result to FeatureComponent.
 */
package com.galrotro.android.changephone.view

import com.galrotro.android.changephone.presentation.ChangePhonePresentation
import com.galrotro.anvil.compose.FeatureComponentProviderMap
import com.galrotro.anvil.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider

class ChangePhoneFeatureComponentLookup(
    val featureHost: FeatureComponentProvider,
    val featureComponentProviders: FeatureComponentProviderMap,
) : () -> FeatureComponent<*> {

    override fun invoke(): FeatureComponent<*> {
        val qualifiedName = ChangePhonePresentation::class.qualifiedName!!

        val featureComponentProvider = featureComponentProviders.get(qualifiedName)
        // A missing entry throws IllegalStateException with the message below, rather than failing
        // later on a null call.
        checkNotNull(featureComponentProvider) {
            "Expected a feature component provider for $qualifiedName, but one did not exist."
        }
        return featureComponentProvider(featureHost) as FeatureComponent<*>
    }
}
