/*
 * Hosts the bulk ticket sale listing screen. The injected graph supplies an Oolong runtime helper.
 * onCreate attaches the fragment to that runtime, starting from a Loading model built from the
 * navigation args. Each props value the runtime emits is written into Compose state, which the
 * view's content reads, so every emission recomposes the screen.
 */
package com.galrotro.android.bulkticketsale.listing.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingProps
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.BulkTicketSaleListingNavDestination
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import javax.inject.Inject

class BulkTicketSaleListingFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {
    class Dependencies internal constructor(
        internal val runtimeHelper: OolongRuntimeHelper<BulkTicketSaleListingMessage, BulkTicketSaleListingModel, BulkTicketSaleListingProps, Parcelable>
    )

    private val dependencies by featureDependencies(graph)

    /**
     * Compose state, so each assignment from the runtime triggers recomposition; it starts as
     * loading props so the first frame can render before the runtime emits anything.
     */
    private var props by mutableStateOf(BulkTicketSaleListingProps.loadingProps())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * Both calls throw when input is absent: requireArguments fails with no arguments bundle,
         * and requireNotNull fails when no parcelable is stored under "args".
         */
        val args = requireNotNull(requireArguments().getParcelable<BulkTicketSaleListingNavDestination.Args>("args"))

        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { _: BulkTicketSaleListingModel -> null },
            { BulkTicketSaleListingModel.Loading(args) },
        ) {
            // Called for each props value the runtime emits; replacing the state value is what
            // redraws the scaffolding below.
            props = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setContent(dependencies.runtimeHelper) {
        // Reads the props state inside the composition, so this call re-runs whenever the runtime
        // pushes new props.
        BulkTicketSaleListingComposables.BulkTicketSaleScaffolding(props)
    }
}
