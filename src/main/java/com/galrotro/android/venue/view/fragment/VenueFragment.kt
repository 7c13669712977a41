/*
 * Hosts the venue screen as a fragment whose whole view is Compose content. Its arguments are read
 * into VenueFragmentArgs and reduced to a single VenueArgs choice. onCreateView passes that
 * choice, together with the feature scope from the injected Dependencies, to
 * VenueComposables.Screen. The fragment also carries the RUM view name for the venue screen.
 */
package com.galrotro.android.venue.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.contract.navigation.destination.VenueNavDestination.VenueArgs
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.navigation.utils.NavDelegate

public class VenueFragment(graph: FeatureDependencyGraphProvider<VenueFragment.Dependencies>) : Fragment(), ReviewPromptSurface, RumScreen {
  override val rumViewName: RumViewName = RumViewName.VENUE

  private val dependencies: Dependencies by featureDependencies(graph)

  // Destination args take precedence, then the slug, then the id.
  private val navConfig: VenueNavDestination by NavDelegate(VenueFragmentArgs::class, { requireArguments() }) { args: VenueFragmentArgs ->
    val destinationArgs = args.destinationArgs
      ?: args.slug?.let { VenueArgs.BySlug(it) }
      ?: when {
        // The id is -1 only when the bundle has no "id" key, since that is fromBundle's default,
        // so with no slug and no destination args there is nothing to load and the fragment fails
        // fast; for example, id 42 with no slug gives ById(42).
        args.id == -1L -> throw IllegalArgumentException("VenueFragment requires venue id or slug: $args")
        else -> VenueArgs.ById(args.id)
      }

    VenueNavDestination(destinationArgs)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Reading navConfig runs the delegate over requireArguments(), so this needs the fragment's
    // arguments to be set or it throws.
    val args = navConfig.args
    val featureScopeProvisioning = dependencies.featureScopeProvisioning
    // The composable receives only the chosen VenueArgs, never the raw bundle.
    return setContent(featureScopeProvisioning) { VenueComposables.Screen(args) }
  }

  public class Dependencies(public val featureScopeProvisioning: FeatureScopeProvisioning)
}
