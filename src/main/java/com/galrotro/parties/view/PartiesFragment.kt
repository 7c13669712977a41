/*
 * Hosts the party-creation screen in a fragment by connecting an Oolong runtime to Compose. In
 * onCreate it reads the navigation arguments from the fragment's bundle and builds the initial
 * Model from the event id. It then attaches to the runtime through the injected helper, and each
 * Props the runtime emits is written to a Compose state field. onCreateView renders that field, so
 * the screen recomposes on every emission. Until the first emission, it shows placeholder props.
 */
package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.parties.presentation.Message
import com.galrotro.parties.presentation.Model
import com.galrotro.parties.presentation.Props
import com.galrotro.parties.view.compose.PartiesCreateComposables
import javax.inject.Inject

class PartiesFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {
    class Dependencies @Inject constructor(
        val runtimeHelper: OolongRuntimeHelper<Message, Model, Props, Parcelable>
    )

    private val dependencies by featureDependencies(graph)

    /**
     * Backed by Compose snapshot state, so assigning it from the runtime callback triggers
     * recomposition. The starting value uses zeros, nulls and an empty lambda.
     */
    private var props: Props by mutableStateOf(
        Props(0, 0, null, null, {})
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parses PartiesFragmentArgs from requireArguments() and maps it to the creation
        // destination. requireArguments throws if the fragment was created without an arguments
        // bundle.
        val navDestination by NavDelegate(
            PartiesFragmentArgs::class,
            { requireArguments() }
        ) { navArgs: PartiesFragmentArgs -> PartiesCreationNavDestination(navArgs.args) }

        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { null },
            { _ ->
                val eventId = navDestination.args.eventId.value.toLong()
                // The initial model holds the tickets and the index of the last one. For example,
                // 4 tickets give 3, and an empty list gives -1. The creation destination's args
                // carry no tickets (the creation screen loads them from the event's tickets), so
                // the hub starts with none.
                val tickets = emptyList<EventTicket>()
                Model(
                    eventId = eventId,
                    tickets = tickets,
                    reservedForGuests = tickets.size - 1,
                )
            },
            { props -> this.props = props }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setLegacyContent {
        // Reading the state-backed props here subscribes this composition to later runtime
        // updates.
        PartiesCreateComposables.CreatePartyScreen(props)
    }
}
