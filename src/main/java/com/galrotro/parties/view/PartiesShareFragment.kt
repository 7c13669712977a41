package com.galrotro.parties.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.parties.presentation.PartiesShareErrorToastProps
import com.galrotro.parties.presentation.PartiesShareMessage
import com.galrotro.parties.presentation.PartiesShareModel
import com.galrotro.parties.view.compose.PartiesShareComposables
import com.galrotro.presentation.Async

/**
 * Loads the party named by the nav args and hands its invite to the share sheet; the only thing it
 * draws is the error toast sheet when loading fails. Built by a factory that supplies the graph.
 */
public class PartiesShareFragment(
    graph: FeatureDependencyGraphProvider<PartiesShareFragment.Dependencies>,
) : Fragment() {

    private val dependencies: Dependencies by featureDependencies(graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val args: PartiesShareFragmentArgs by navArgs()
        val runtimeHelper = dependencies.runtimeHelper
        // Rendered props are written here, so the composition reads them as state.
        val props = mutableStateOf<PartiesShareErrorToastProps?>(null)

        // Nothing is saved: a recreated fragment loads the party again from its args.
        runtimeHelper.configureViewAsObserver(
            owner = this,
            saveState = { null },
            initialModel = {
                PartiesShareModel(
                    eventId = args.args.eventId,
                    partyId = args.args.partyId,
                    asyncGetPartyShareData = Async.Loading,
                )
            },
            render = { props.value = it },
            key = SAVED_STATE_KEY,
        )
        lifecycle.addObserver(OolongLifecycleHandler(runtimeHelper) { isRemoving })

        return setContent(runtimeHelper) {
            props.value?.let { PartiesShareComposables.PartiesShareErrorToastBottomSheet(it) }
        }
    }

    /**
     * Supplied by the feature graph.
     */
    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps, Parcelable>,
    )

    private companion object {
        const val SAVED_STATE_KEY = "PartiesShareFragment"
    }
}
