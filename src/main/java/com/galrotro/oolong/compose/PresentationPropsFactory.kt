package com.galrotro.oolong.compose

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * A new key for the scoping view model that holds a screen's feature component. The caller keeps
 * it across recreation (rememberSaveable), so the same component is found again.
 */
fun presentationPropsKey(): String = FeatureScopeIdProvider()()

/**
 * Creates the feature component registered for the presentation [P] from [featureComponentProviders],
 * handing it the [featureHost]. Fails at once when no provider is registered for [P].
 */
inline fun <reified P : Any> presentationPropsFactory(
  featureComponentProviders: Map<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
  featureHost: FeatureComponentProvider,
): () -> FeatureComponent<*> {
  val presentationKey = P::class.qualifiedName ?: RUNTIME_HELPER_SAVED_STATE_KEY
  return {
    val provider = featureComponentProviders[presentationKey]
      ?: error("Expected a feature component provider for $presentationKey, but one did not exist.")
    provider(featureHost)
  }
}
