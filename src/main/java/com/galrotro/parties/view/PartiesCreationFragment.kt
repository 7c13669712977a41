/*
 * Hosts the party-creation screen: onCreate reads the navigation destination and attaches the
 * fragment to the runtime helper with a starting model, and the runtime pushes each new props
 * value into Compose state that the view redraws from. onCreate must run before the view is drawn,
 * since the content stays empty until the first props arrive.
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
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.view.compose.PartiesCreationComposables
import com.galrotro.parties.presentation.PartiesCreationProps
import com.galrotro.parties.presentation.ReservedForGuestsModel
import com.galrotro.presentation.Async

class PartiesCreationFragment(
    graph: FeatureDependencyGraphProvider<PartiesCreationFragment.Dependencies>,
) : Fragment() {

    /**
     * Held as Compose state, so each assignment from the runtime recomposes the content that reads
     * it; it stays null until the runtime emits.
     */
    private var props: Any? by mutableStateOf(null)
    /**
     * Resolved from the graph given to the constructor; it supplies the runtime helper used in
     * onCreate.
     */
    private val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the destination args from the fragment arguments.
        val navDestination by NavDelegate(
            PartiesCreationFragmentArgs::class,
            { requireArguments() },
            { navArgs: PartiesCreationFragmentArgs -> navArgs.args },
        )

        // The destination is read only inside the model lambda, where its event id and performer
        // image fill the starting model.
        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { null },
            {
                // The first model is built from the destination: reserved spots start at one and
                // the party creation data starts loading.
                PartiesCreationModel(
                    hostId = null,
                    eventId = navDestination.eventId,
                    reservedForGuests = ReservedForGuestsModel.Data(value = 1),
                    asyncGetPartyCreationData = Async.Loading,
                    asyncCreatePartyData = Async.Uninitialized,
                    asyncShareParty = Async.Uninitialized,
                    asyncRefreshEventTickets = Async.Uninitialized,
                    handleBackPress = false,
                    performerImageUrl = navDestination.performerImageUrl,
                )
            },
            { newProps -> props = newProps },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = setLegacyContent {
        // Copied to a local so that the type check below can smart-cast a delegated property.
        val currentProps = props
        // Nothing is drawn before the runtime's first props.
        if (currentProps is PartiesCreationProps) {
            PartiesCreationComposables.PartiesCreationFullscreen(props = currentProps)
        }
    }

    /**
     * Supplied through the dependency graph; the helper's type fixes the message, model and props
     * types the runtime works with.
     */
    class Dependencies(
        val runtimeHelper: OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps, Parcelable>,
        application: NewsObserver.Application,
    )
}
