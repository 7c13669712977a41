/*
 * Hosts the MLB ticket carousel in a Fragment. In onCreate, it attaches to the Oolong runtime,
 * seeds the model from the navigation args and stores each rendered Props in Compose state.
 * onCreateView draws nothing until props is set. After that, it builds a network data provider for
 * the current ticket group and draws MlbTicketCarousel, whose back action pops the nav back stack.
 * All collaborators come from the feature dependency graph passed to the constructor.
 */
package com.galrotro.android.mlbticketscarousel.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestination
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.android.mlbticketscarousel.presentation.Message
import com.galrotro.android.mlbticketscarousel.presentation.Model
import com.galrotro.android.mlbticketscarousel.presentation.Props
import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestinationArgs

class MlbTicketsCarouselFragment(
    graph: FeatureDependencyGraphProvider<MlbTicketsCarouselFragment.Dependencies>,
) : Fragment() {
    /**
     * Read in onCreate and during composition, never in the constructor.
     */
    private val dependencies: Dependencies by featureDependencies(graph)

    /**
     * Because this is Compose state, the assignment in mapViewModel recomposes the content set in
     * onCreateView. Null means no props have been rendered yet.
     */
    private var props by mutableStateOf<Props?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation destination read lazily from the fragment arguments
        val navDestination: MlbTicketsCarouselNavDestination by NavDelegate(
            MlbTicketsCarouselFragmentArgs::class,
            { requireArguments() },
            { fragmentArgs: MlbTicketsCarouselFragmentArgs -> MlbTicketsCarouselNavDestination(fragmentArgs.args) },
        )

        // The initial model comes only from the navigation args. Every later render replaces props
        // wholesale.
        // Nothing is saved: the model is rebuilt from the navigation args every time.
        attachToOolongRuntime(
            oolongRuntimeHelper = dependencies.runtimeHelper,
            mapViewCommand = { null },
            mapViewMessage = { navDestination.args.toModel() },
            mapViewModel = {
                props = it
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setLegacyContent {
        // Returns with empty content until mapViewModel first sets props. That later assignment
        // triggers recomposition, and the carousel then appears.
        val currentProps = props ?: return@setLegacyContent
        // The factory is called again on every recomposition of this block. It is not remembered,
        // and it is keyed by the current ticket group id.
        MlbTicketCarousel(
            props = currentProps,
            provider = dependencies.mlbNetworkDataProviderFactory.provideMlbNetworkDataProvider(
                dataIdentifier = SgmDataIdentifier(
                    context = requireContext(),
                    identifier = currentProps.ticketGroupId,
                ),
                // The navigation args carry no buyer email; the patron id is the ticket group's
                // loyalty id.
                deeplinkData = DeeplinkData(
                    emailAddress = null,
                    loyaltyId = currentProps.ticketGroupPatronId,
                ),
            ),
            analytics = dependencies.analytics,
            onBack = { findNavController().popBackStack() },
        )
    }

    /**
     * Holds what the fragment takes from the feature graph: the Oolong runtime helper typed to
     * this feature's Message, Model and Props, the provider factory and the analytics tracker.
     */
    class Dependencies(
        val runtimeHelper: OolongRuntimeHelper<Message, Model, Props, Parcelable>,
        val mlbNetworkDataProviderFactory: MlbNetworkDataProviderFactory,
        val analytics: ActionTracker,
    )
}

/**
 * The carousel's first model: the navigation args, field for field.
 */
private fun MlbTicketsCarouselNavDestinationArgs.toModel(): Model = Model(
    ticketGroupId = ticketGroupId,
    ticketGroupPatronId = ticketGroupPatronId,
    ticketGroupEventId = ticketGroupEventId,
    parentEventId = parentEventId,
    quantity = quantity,
    directConnectSdkPayload = directConnectSdkPayload,
)
