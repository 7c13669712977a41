/*
 * Hosts the payout Compose screen in a fragment: it gets its dependencies from the injected graph
 * provider, turns the fragment's argument bundle into a payout destination, and hands that
 * destination's args to the screen.
 */
package com.galrotro.android.payout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.navigation.utils.NavDelegate

class PayoutFragment(
    graph: FeatureDependencyGraphProvider<PayoutFragment.Dependencies>,
) : Fragment() {
    private val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * The bundle comes from requireArguments(), which throws if the fragment was created without
     * arguments, and is then converted by the extension at the end of the file.
     */
    private val navDestination by NavDelegate(
        PayoutFragmentArgs::class,
        { requireArguments() },
        PayoutFragmentArgs::toPayoutNavDestination,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The feature-scope provisioning from the dependencies goes to setContent, and the screen
        // gets only the destination's args.
        return setContent(dependencies.featureScopeProvisioning) {
            PayoutComposables.Screen(navDestination.args)
        }
    }

    /**
     * Lists what the graph provider must supply for this fragment.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
    )
}

/**
 * Wraps the parsed args into the destination type that NavDelegate yields.
 */
private fun PayoutFragmentArgs.toPayoutNavDestination(): PayoutNavDestination = PayoutNavDestination(args)
