/*
 * Builds the incentive program details sheet's fragment and screen components on the activity
 * graph. The fragment gets a minimal inline dependency graph holding only the feature scope
 * provisioning. The screen function builds effects over the app's incentive program repository and
 * a navigator, pairs them with analytics and wraps the presentation in a runtime helper. That
 * helper runs on the no-parallelism, main and IO dispatchers.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.di.IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent
import com.galrotro.android.incentiveprogram.di.IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsEffects
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsMessage
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps
import com.galrotro.android.incentiveprogram.view.details.IncentiveProgramDetailsFragment
import com.galrotro.contract.navigation.Navigator
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The incentive program's details sheet in the activity graph (GalroTroActivity's nav host shows it):
 * its fragment, the fragment's dependencies and the sheet's presentation.
 */

/** The details fragment hosts the sheet in this graph's feature scope. */
internal fun GalroTroActivityGraphImpl.incentiveProgramDetailsFragmentComponent() =
  object : IncentiveProgramDetailsFragmentDagger_IncentiveProgramDetailsFragment_FeatureComponent {
    // A val initialised when the component object is created, so one fragment belongs to each
    // component instance.
    override val fragment = IncentiveProgramDetailsFragment(
      object : FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies> {
        // Each provide call returns a new graph object holding a new Dependencies.
        override fun provide() = object : FeatureDependencyGraph<IncentiveProgramDetailsFragment.Dependencies> {
          // Typed Any. The only dependency passed is this activity graph's feature scope
          // provisioning.
          override val dependencies: Any = IncentiveProgramDetailsFragment.Dependencies(featureScopeProvisioning)
        }
      },
    )
  }

/** The sheet: the program's status and enrollment come from the app's repository; it closes and opens links through [navigator]. */
internal fun GalroTroActivityGraphImpl.incentiveProgramDetailsScreenComponent(navigator: Navigator): IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent {
  // The application graph, from which the repository and dispatchers come.
  val app = galroTroApplicationGraphImpl
  // The effects hold the repository, which is cast and throws ClassCastException on a mismatch.
  // They also hold the navigator and the main dispatcher. A new analytics object is made for each
  // screen component.
  val presentation = IncentiveProgramDetailsPresentation(
    IncentiveProgramDetailsEffects(
      app.incentiveProgramRepositoryImplProvider.value as IncentiveProgramRepository,
      navigator,
      app.mainDispatcher,
    ),
    IncentiveProgramAnalytics(),
  )
  // Built once per call, with a fresh presentation each time.
  return object : IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent {
    // Runtime-only dependencies with Parcelable as the saved-state type; nothing else is passed to
    // the screen.
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel, IncentiveProgramDetailsScreenProps, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}
