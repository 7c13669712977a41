package com.galrotro.android.di.application

import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.eventtickets.di.TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent
import com.galrotro.eventtickets.di.TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent
import com.galrotro.eventtickets.di.TicketsCarouselFragmentDependencyGraphProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselEffects
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselPresentation
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The tickets carousel of the activity graph (the day-of-event activity opens it over the event's
 * tickets page for a ticket group): its fragment and the fragment's dependencies.
 */

/** The tickets carousel, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.ticketsCarouselFragmentComponent(): TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent =
  object : TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent {
    override fun getFragment(): TicketsCarouselFragment = TicketsCarouselFragment(TicketsCarouselFragmentDependencyGraphProvider(this@ticketsCarouselFragmentComponent))
  }

/** The carousel's dependencies: a tap on an unclaimed ticket shares its party through [navigator]. */
internal fun GalroTroActivityGraphImpl.ticketsCarouselFragmentDependencies(navigator: Navigator): TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent {
  val app = galroTroApplicationGraphImpl
  val presentation = TicketsCarouselPresentation(TicketsCarouselEffects(navigator, app.mainDispatcher))
  return object : TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent {
    override val dependencies: Any = TicketsCarouselFragment.Dependencies(
      provisioning = featureScopeProvisioning,
      oolongRuntimeHelper = OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      overlayPresence = overlayPresence,
    )
  }
}
