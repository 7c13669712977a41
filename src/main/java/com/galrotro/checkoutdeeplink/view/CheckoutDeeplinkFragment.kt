/*
 * Hosts the checkout deeplink screen in a Fragment and connects it to an Oolong runtime that
 * produces CheckoutDeeplinkProps. onCreate reads the navigation arguments and attaches to the
 * runtime. It passes a lambda that builds a CheckoutDeeplinkModel from those arguments, and a
 * mapper that writes each new props value into Compose state. onCreateView renders that state, so
 * every props update from the runtime recomposes the UI.
 */
package com.galrotro.checkoutdeeplink.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment

import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkMessage
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkModel
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkProps
import com.galrotro.contract.navigation.destination.CheckoutDeeplinkNavDestination
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.presentation.Async

import javax.inject.Inject

class CheckoutDeeplinkFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {

    /**
     * Only the runtime helper is needed; its internal constructor means it is built inside this
     * module.
     */
    class Dependencies internal constructor(
        internal val runtimeHelper: OolongRuntimeHelper<CheckoutDeeplinkMessage, CheckoutDeeplinkModel, CheckoutDeeplinkProps, Parcelable>,
    )

    /**
     * Resolved through featureDependencies from the graph provider injected into the constructor.
     */
    private val dependencies by featureDependencies(graph)

    /**
     * Compose state, so the assignment in mapViewModel recomposes the content set in onCreateView.
     * It starts as Loading with a no-op back action, so the back button does nothing until the
     * runtime delivers its first props.
     */
    private var props by mutableStateOf<CheckoutDeeplinkProps>(
        CheckoutDeeplinkProps.Loading(onNavigateBack = {})
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalArgumentException if eventId or listingId is missing or null.
        val args = CheckoutDeeplinkFragmentArgs.fromBundle(requireArguments())
        // mapViewCommand returns null for every command. The model lambda ignores its input and
        // always rebuilds the model from the arguments, with the request left Uninitialized.
        attachToOolongRuntime(
            oolongRuntimeHelper = dependencies.runtimeHelper,
            mapViewCommand = {
                null
            },
            mapViewMessage = { _ ->
                CheckoutDeeplinkModel(
                    args = CheckoutDeeplinkNavDestination.Args(
                        eventId = args.eventId,
                        listingId = args.listingId,
                        marketName = args.marketName
                    ),
                    requestAsync = Async.Uninitialized,
                )
            },
            mapViewModel = {
                props = it
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setContent(dependencies.runtimeHelper) {
        CheckoutDeeplinkComposables.CheckoutDeeplinkUi(props = props)
    }
}
