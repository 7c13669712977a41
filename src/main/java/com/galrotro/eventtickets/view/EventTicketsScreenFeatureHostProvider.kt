/*
 * Resolves the event tickets feature component by looking up a factory keyed by the presentation's
 * fully qualified class name and calling it with the feature host.
 */
package com.galrotro.eventtickets.view

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

import kotlinx.collections.immutable.ImmutableMap

/**
 * Looks up the feature component for [EventTicketsPresentation] and creates it from the feature host.
 */
class EventTicketsScreenFeatureHostProvider(
  private val featureComponentProviders: ImmutableMap<String, (FeatureComponentProvider) -> FeatureComponent<*>>,
  private val featureHost: FeatureComponentProvider,
) : () -> FeatureComponent<*> {
  override fun invoke(): FeatureComponent<*> {
    val requiredFeatureProvider = featureComponentProviders[EventTicketsPresentation::class.java.name]
    // Each call runs the factory again; with no entry, error throws IllegalStateException naming
    // the expected key.
    return requiredFeatureProvider?.let { it(featureHost) } ?: error("Expected a feature component provider for ${EventTicketsPresentation::class.java.name}, but one did not exist.")
  }
}
