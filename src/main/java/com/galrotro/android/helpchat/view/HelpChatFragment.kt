/*
 * Shows the help chat screen as Compose content, using context read from the fragment's navigation
 * arguments. Dependencies come from the feature graph passed to the constructor. The chat
 * controller store is a fragment-scoped view model, so it outlives configuration changes. Closing
 * the screen asks the navigator to go back.
 */
package com.galrotro.android.helpchat.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.helpchat.core.logic.FetchSierraIdentityTokenLogic
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class HelpChatFragment(
    graph: FeatureDependencyGraphProvider<HelpChatFragment.Dependencies>,
) : Fragment() {

    /**
     * Created through viewModels, so the same store instance is returned after a configuration
     * change for as long as the fragment stays alive.
     */
    private val chatControllers: HelpChatControllerStore by viewModels()

    private val dependencies: Dependencies by featureDependencies(graph)

    class Dependencies(
        val featureScopeProvisioning: FeatureScopeProvisioning,
        val fetchSierraIdentityToken: FetchSierraIdentityTokenLogic.Impl,
        val agentStore: SierraAgentStore,
        val navigator: Navigator,
    )

    /**
     * Lazy, so the arguments are read once, on first use in onCreateView. A null arguments bundle
     * and a missing or unreadable "args" parcelable both fall back to HelpChatContext.EMPTY.
     */
    private val helpChatContext by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, "args", HelpChatNavDestination.Args::class.java)?.let { args ->
                HelpChatContext(
                    orderId = args.orderId,
                    eventId = args.eventId,
                    eventTitle = args.eventTitle,
                    eventDate = args.eventDate,
                )
            }
        } ?: HelpChatContext.EMPTY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = setContent(dependencies.featureScopeProvisioning) {
        HelpChatComposables.HelpChatScreen(
            helpChatContext = helpChatContext,
            chatControllers = chatControllers,
            agentStore = dependencies.agentStore,
            fetchSierraIdentityToken = dependencies.fetchSierraIdentityToken::invoke,
            onClosePress = { dependencies.navigator.navigate(GoBackNavDestination) },
        )
    }
}
