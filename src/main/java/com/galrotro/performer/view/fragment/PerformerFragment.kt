/*
 * Builds the performer screen from its navigation arguments. The destination in the argument
 * bundle becomes a seed, keyed by id or by slug. The performer-object route also passes along a
 * performer that is already loaded, and both go to a Compose screen. The screen reports whether
 * its own content is showing, and the fragment stores that flag and uses it to block review
 * prompts.
 */
package com.galrotro.performer.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.ReviewPromptSurface
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.contract.navigation.destination.PerformerNavDestination.PerformerArgs
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.performer.presentation.logic.PerformerPresentation.PerformerSeed
import com.galrotro.presentation.Async

/**
 * The graph is read only by the dependencies delegate below, not by the constructor.
 */
class PerformerFragment(graph: FeatureDependencyGraphProvider<PerformerFragment.Dependencies>) : Fragment(), ReviewPromptSurface, RumScreen {

    override val rumViewName: RumViewName = RumViewName.PERFORMER

    /**
     * Throws IllegalArgumentException from requireNotNull when the bundle has no
     * "destination_args"; the other argument fields are never read here.
     */
    // Destination is rebuilt from the fragment's argument bundle
    private val navConfig: PerformerNavDestination by NavDelegate(
        PerformerFragmentArgs::class,
        { requireArguments() },
        { fragmentArgs: PerformerFragmentArgs ->
            PerformerNavDestination(requireNotNull(fragmentArgs.destinationArgs))
        },
    )

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val args = navConfig.args
        val seed: PerformerSeed = when (args) {
            is PerformerArgs.ById -> {
                // The by-id route has no Pass object, so the third argument is null and the pass
                // type comes straight from the arguments.
                PerformerSeed.Id(args.id, args.passType, null)
            }

            is PerformerArgs.ByPerformerObject -> {
                // The pass type comes from the Pass itself, so a null pass gives both a null pass
                // type and a null pass.
                PerformerSeed.Id(
                    args.performer.id,
                    args.pass?.passType,
                    args.pass,
                )
            }

            is PerformerArgs.BySlug -> {
                // A slug seed has no id yet, so the performer has to be looked up by slug.
                PerformerSeed.Slug(args.slug, args.passType)
            }
        }
        // Only the performer-object route already has the performer at hand
        val performerAsync: Async<Performer, Nothing> = when (args) {
            is PerformerArgs.ByPerformerObject -> {
                // If there is an image override, only the performer's images are replaced through
                // copy; with no override the performer is passed as it is.
                Async.Success(
                    args.imageOverride?.let { args.performer.copy(images = it) } ?: args.performer,
                )
            }

            else -> Async.Uninitialized
        }

        // Resolving dependencies here is what first reads the feature graph; the scope
        // provisioning it returns is handed to setContent.
        return setContent(
            dependencies.featureScopeProvisioning,
        ) {
            PerformerScreen(
                seed = seed,
                initialPerformerAsync = performerAsync,
                onContentVisibilityChanged = { isShowingOwnModal = it },
            )
        }
    }

    /**
     * This stays false until the screen first reports that its content is showing.
     */
    override val isReviewPromptBlocked: Boolean
        get() = isShowingOwnModal

    /**
     * This is a plain field with no saved state, so a recreated fragment starts at false again.
     */
    private var isShowingOwnModal: Boolean = false

    class Dependencies(
        loader: SgImageLoader,
        reporter: CrashReporter,
        val featureScopeProvisioning: FeatureScopeProvisioning,
    )

    private val dependencies: Dependencies by featureDependencies(graph)
}
