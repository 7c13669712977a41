package com.galrotro.android.payout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.navigation.utils.NavDelegate

/**
 * The constructor takes a parameter, so recreating this fragment needs a FragmentFactory that
 * supplies the graph.
 */
class PayoutFragment(
    graph: FeatureDependencyGraphProvider<PayoutFragment.Dependencies>,
) : Fragment() {
    private val dependencies by featureDependencies<Dependencies>(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws if the fragment was given no arguments bundle, so navigation
        // must always set one.
        val navDestination by NavDelegate(
            PayoutFragmentArgs::class,
            { requireArguments() },
            PayoutFragmentArgs::toPayoutNavDestination,
        )
        return setContent(dependencies.featureScopeProvisioning) {
            PayoutComposables.Screen(navDestination.args)
        }
    }

    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
    )
}
