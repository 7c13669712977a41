/*
 * Hosts the incentive program details screen in a fragment. The feature dependencies are resolved
 * lazily from the graph passed to the constructor. onCreateView hands their feature scope
 * provisioning to setContent, whose block reads the navigation origin from the fragment arguments
 * and renders the Compose screen with it.
 */
package com.galrotro.android.incentiveprogram.view.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.di.compose.FeatureScopeProvisioning

class IncentiveProgramDetailsFragment(
    graph: FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies>
) : Fragment() {

  /**
   * Resolved through the featureDependencies delegate from the constructor's graph and read in
   * onCreateView, so the graph must be able to supply Dependencies by the time the view is
   * created.
   */
  internal val dependencies: Dependencies by featureDependencies(graph)

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return setContent(
        featureScopeProvisioning = dependencies.featureScopeProvisioning
    ) {
      // AppNavigator passes the origin under "args"; without it the sheet counts as opened from browse.
      val origin = arguments?.let { BundleCompat.getSerializable(it, "args", IncentiveProgramDetailsNavDestination.Origin::class.java) }
      IncentiveProgramDetailsComposables.IncentiveProgramDetailsScreen(origin ?: IncentiveProgramDetailsNavDestination.Origin.BROWSE)
    }
  }

  class Dependencies(val featureScopeProvisioning: FeatureScopeProvisioning)
}
