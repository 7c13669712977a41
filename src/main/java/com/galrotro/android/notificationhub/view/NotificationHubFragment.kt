/*
 * Shows the notification hub as a Compose screen inside a fragment. Dependencies come from the
 * graph passed to the constructor. onCreateView sets the content within the feature scope, and
 * each of the screen's three callbacks becomes a Navigator destination.
 */
package com.galrotro.android.notificationhub.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

/**
 * Thin shell — owns the [DI][dependencies] graph and sets content. The body itself is a composition over
 * [NotificationHubComposables]; navigation callbacks are routed through the [Navigator].
 */
internal class NotificationHubFragment(
    fragmentDependenciesGraph: FeatureDependencyGraphProvider<NotificationHubFragment.Dependencies>
) : Fragment() {

    data class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val navigator: Navigator,
    )

    private val dependencies: Dependencies by featureDependencies(fragmentDependenciesGraph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setContent(featureScopeProvisioning = dependencies.featureScopeProvisioning) {
            // Keying remember on the fragment keeps each callback the same instance across
            // recompositions, so Screen does not get new lambdas on every pass.
            val onGoBack = remember(this@NotificationHubFragment) {{ dependencies.navigator.navigate(GoBackNavDestination) }}
            // These function references are bound to this fragment, so they read dependencies only
            // when they are invoked.
            val onOpenDeepLink = remember(this@NotificationHubFragment) { ::handleOpenDeepLink }
            val onSignIn = remember(this@NotificationHubFragment) { ::handleSignIn }

            NotificationHubComposables.Screen(
                onGoBack = onGoBack,
                onOpenDeepLink = onOpenDeepLink,
                onSignIn = onSignIn,
            )
        }
    }

    private fun handleOpenDeepLink(uri: String) {
        // The uri from the screen goes to the destination unchanged.
        dependencies.navigator.navigate(DeepLinkNavDestination(uri))
    }

    private fun handleSignIn() {
        // getString needs the fragment to be attached to a context; if it is not, it throws
        // IllegalStateException.
        dependencies.navigator.navigate(
            AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null), header = getString(R.string.notification_hub_sign_in_to_claim))
        )
    }
}
