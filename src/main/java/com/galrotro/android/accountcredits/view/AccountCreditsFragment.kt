/*
 * Shows the account credits screen inside a fragment. Its dependencies come lazily from the
 * feature graph. onCreateView sets Compose content under the feature scope provisioning, reads the
 * parcelable "args" from the fragment arguments, and passes their balance and a
 * FragmentCloseAction to AccountCreditsScreen. The close action navigates through the injected
 * navigator.
 */
package com.galrotro.android.accountcredits.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AccountCreditsNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class AccountCreditsFragment(graph: FeatureDependencyGraphProvider<AccountCreditsFragment.Dependencies>) : Fragment() {

    /**
     * Holds what the feature graph supplies: the scope provisioning used by setContent, and the
     * navigator that FragmentCloseAction uses.
     */
    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )

    /**
     * This is internal so that FragmentCloseAction can read the navigator from outside the class.
     */
    internal val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setContent(dependencies.featureScopeProvisioning) {
            // If the arguments are missing or hold no "args" entry, args is null and the screen
            // receives a null balance.
            val args = arguments?.let { BundleCompat.getParcelable(it, "args", AccountCreditsNavDestination.Args::class.java) }
            // The close action is remembered and only recreated when the fragment instance changes.
            val closeAction = remember(this) { FragmentCloseAction(this) }
            AccountCreditsComposables.AccountCreditsScreen(args?.balance, closeAction)
        }
    }
}
