/*
 * Hosts the about screen as a fragment whose view is a composable tree. Its dependencies are read
 * through the featureDependencies delegate over the graph provider given to the constructor.
 * onCreateView passes their scope provisioning to setContent and routes the screen's up action to
 * the navigator. getContext wraps the host context in the SDK theme.
 */
package com.galrotro.android.about.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class AboutFragment(graph: FeatureDependencyGraphProvider<AboutFragment.Dependencies>) : Fragment() {

  /**
   * Reads go through the delegate, so the graph must be able to supply them by the time
   * onCreateView runs.
   */
  internal val dependencies: Dependencies by featureDependencies(graph)

  /**
   * Returns null while the fragment is not attached; otherwise each call builds a separate wrapper
   * around the current context.
   */
  override fun getContext(): Context? {
    val originalContext = super.getContext() ?: return null
    return ContextThemeWrapper(originalContext, SdkTheme.requireTheme())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return setContent(
      featureScopeProvisioning = dependencies.featureScopeProvisioning,
    ) {
      // The up action sends GoBackNavDestination, leaving back-stack handling to the navigator.
      AboutComposables.Screen(
        onNavigateUp = {
          dependencies.navigator.navigate(GoBackNavDestination)
        },
      )
    }
  }

  /**
   * Holds the two dependencies the fragment reads.
   */
  class Dependencies(
    val featureScopeProvisioning: FeatureScopeProvisioning,
    val navigator: Navigator,
  )
}
