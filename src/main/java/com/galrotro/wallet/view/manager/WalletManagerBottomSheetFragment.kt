/*
 * Hosts the wallet manager bottom sheet in a Fragment wired to the Oolong runtime. onCreate
 * attaches the runtime with an initial model seeded from the event id in the navigation arguments,
 * and each props value the runtime emits is stored in Compose state. onCreateView renders the
 * sheet from that state and recomposes whenever the runtime replaces the props. The runtime helper
 * comes from the injected Dependencies and is first read in onCreate.
 */
package com.galrotro.wallet.view.manager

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
import com.galrotro.contract.navigation.destination.WalletManagerNavDestination
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.wallet.presentation.WalletManagerPresentation

public class WalletManagerBottomSheetFragment(graph: FeatureDependencyGraphProvider<WalletManagerBottomSheetFragment.Dependencies>) : Fragment() {

    private val dependencies by featureDependencies<Dependencies>(graph)

    /**
     * Backed by Compose mutable state so that assigning new props from the runtime recomposes the
     * view; stays null until the first props arrive.
     */
    private var props: WalletManagerPresentation.Props? by mutableStateOf(null)

    /**
     * Turns the fragment arguments into the generated args class and maps its event id into the
     * navigation destination; requireArguments throws when the fragment has no arguments.
     */
    private val navConfig: WalletManagerNavDestination by NavDelegate(
        WalletManagerBottomSheetFragmentArgs::class,
        { requireArguments() },
        { args: WalletManagerBottomSheetFragmentArgs -> WalletManagerNavDestination(WalletManagerNavDestination.Args(args.eventId)) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nothing is saved: the first model is built from the event id in the arguments, read
        // via navConfig inside this lambda, and each props update lands in the state above.
        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { null },
            { WalletManagerPresentation.Model(seed = navConfig.args.eventId.toLegacyEventIdOrDefault()) },
            { props = it },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setLegacyContent {
        // Renders nothing until the runtime has delivered props.
        props?.let { WalletManagerBottomSheet(props = it) }
    }

    /**
     * Supplies the runtime helper typed to this screen's message, model and props types.
     */
    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<WalletManagerPresentation.Message, WalletManagerPresentation.Model, WalletManagerPresentation.Props, Parcelable>,
    )
}
