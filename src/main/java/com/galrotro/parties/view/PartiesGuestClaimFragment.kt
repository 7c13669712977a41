/*
 * Hosts the guest claim screen as a Compose-backed fragment. It reads the claim id from navigation
 * arguments and takes a navigator and runtime helpers from the feature dependency graph. It then
 * hands the screen callbacks that turn close, login, sign-up and event-ticket actions into
 * navigator destinations. The claim logic belongs to the screen; this fragment only wires those
 * actions to navigation.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProps
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimComposables

/**
 * Takes a dependency graph provider in its constructor, so it has to be created through a fragment
 * factory that supplies one rather than through a no-argument constructor.
 */
public class PartiesGuestClaimFragment(
    graph: FeatureDependencyGraphProvider<PartiesGuestClaimFragment.Dependencies>,
) : Fragment() {

    /**
     * Resolved from the graph through the featureDependencies delegate and read only inside
     * onCreateView, which runs after the fragment is attached.
     */
    private val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Declared with navArgs, so the argument bundle is parsed into
        // PartiesGuestClaimFragmentArgs on first access; a missing or null partiesClaimId throws
        // at that point.
        val args: PartiesGuestClaimFragmentArgs by navArgs()
        // Captured once so every click callback below navigates through the same instance.
        val navigator = dependencies.navigator
        // Both helpers go to setContent along with the composable. The event tickets callback
        // passes only the event id through; the other seed fields are fixed to an empty list,
        // false and null.
        return setContent(dependencies.providedEffectsHelper, dependencies.runtimeHelper) {
            // Login and sign-up share the PartiesClaimDeeplink origin and differ only in start
            // route. Event tickets use the UNKNOWN origin.
            PartiesGuestClaimComposables.GuestClaimScreen(
                partiesClaimId = args.partiesClaimId,
                onClose = { navigator.navigate(GoBackNavDestination) },
                onLoginClicked = {
                    navigator.navigate(
                        AuthNavDestination.newInstance(
                            origin = AuthNavDestination.Origin.PartiesClaimDeeplink,
                            startRoute = AuthNavDestination.StartRoute.LOGIN,
                        ),
                    )
                },
                onSignUpClicked = {
                    navigator.navigate(
                        AuthNavDestination.newInstance(
                            origin = AuthNavDestination.Origin.PartiesClaimDeeplink,
                            startRoute = AuthNavDestination.StartRoute.SIGN_UP,
                        ),
                    )
                },
                onEventTicketsClicked = { eventId ->
                    navigator.navigate(
                        destination = EventTicketsNavDestination(
                            EventTicketsNavDestination.Seed(
                                eventId,
                                EventTicketsNavDestination.Origin.UNKNOWN,
                                emptyList(),
                                false,
                                null,
                            ),
                            false,
                        ),
                    )
                },
            )
        }
    }

    /**
     * Collaborators the graph provides for this screen; the runtime helper's type parameters tie
     * it to the guest claim message, model and props types.
     */
    public class Dependencies(
        public val navigator: Navigator,
        public val runtimeHelper: OolongRuntimeHelper<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps, Parcelable>,
        public val providedEffectsHelper: ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects>,
    )
}
