/*
 * Calls the feature component provider stored under TransactionsPresentation's qualified class
 * name with featureHost and returns the component it builds. A missing entry throws
 * IllegalStateException.
 */
package com.galrotro.android.transactions.view

import com.galrotro.android.transactions.presentation.TransactionsPresentation
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import kotlinx.collections.immutable.ImmutableMap

internal class FeatureComponentLookup(
  private val featureComponentProviders: ImmutableMap<String,
      FeatureComponentProvider.() -> FeatureComponent<*>>,
  private val featureHost: FeatureComponentProvider
) : Function0<FeatureComponent<*>> {
  override fun invoke(): FeatureComponent<*> {
    var key = TransactionsPresentation::class.qualifiedName
    // Because error throws, a map that lacks this key fails here rather than returning null.
    val provider =
      featureComponentProviders[key]
        ?: error("Expected a feature component provider for $key, but one did not exist.")
    return provider(featureHost)
  }
}
