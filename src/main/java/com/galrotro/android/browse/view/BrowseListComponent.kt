/*
 * Resolves the browse list's feature component from a map of factories keyed by
 * BrowseListPresentation's qualified class name, calling the matching factory with the host. If no
 * factory is registered under that name, error throws IllegalStateException.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.list.BrowseListPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

class BrowseListComponent(
    private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
    private val featureHost: FeatureComponentProvider
) : () -> FeatureComponent<*> {
    override fun invoke(): FeatureComponent<*> {
        val name = BrowseListPresentation::class.qualifiedName

        featureComponentProviders[name]?.let { component ->
            return component(featureHost)
        }

        error("Expected a feature component provider for $name, but one did not exist.")
    }
}
