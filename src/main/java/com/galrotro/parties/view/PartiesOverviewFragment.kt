/*
 * Hosts the parties overview screen, wiring a message/model/props runtime to Compose content.
 * onCreate attaches the runtime with a first model built from the navigation arguments, and the
 * runtime hands each new props to render. render writes Compose state that the content built in
 * onCreateView reads, so the screen redraws itself. onCreateView also collects sub-navigation news
 * to open the remove-guests destination and always draws a toast overlay fed by a separate news
 * observer.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.PartiesOverviewNavDestination
import com.galrotro.contract.navigation.destination.PartiesRemoveGuestsNavDestination
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.parties.presentation.PartiesOverviewMessage
import com.galrotro.parties.presentation.PartiesOverviewModel
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.view.compose.PartiesOverviewComposables
import com.galrotro.parties.view.compose.PartiesOverviewToastOverlayComposable
import com.galrotro.presentation.Async
import kotlinx.coroutines.launch

/**
 * The constructor takes arguments, so Android cannot recreate this fragment through a no-argument
 * constructor; a FragmentFactory that supplies graph, analytics and crash reporter must build it.
 */
public class PartiesOverviewFragment(
    graph: FeatureDependencyGraphProvider<PartiesOverviewFragment.Dependencies>,
    private val partiesToastAnalytics: PartiesToastAnalytics,
    private val crashReporter: CrashReporter,
) : Fragment() {
    /**
     * Resolved through the featureDependencies delegate from graph, and read in both onCreate and
     * onCreateView.
     */
    private val dependencies: Dependencies by featureDependencies<Dependencies>(graph)

    /**
     * The two observers have separate roles: overviewNewsObserver feeds the toast overlay, and
     * overviewSubNavigationNewsObserver drives navigation away from this screen.
     */
    public class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<PartiesOverviewMessage, PartiesOverviewModel, PartiesOverviewProps, Parcelable>,
        public val overviewNewsObserver: NewsObserver.Application,
        public val overviewSubNavigationNewsObserver: NewsObserver.Application,
    )

    /**
     * Compose state, so writing it from render recomposes the content built in onCreateView.
     * It stays null until the runtime's first props.
     */
    private var props: PartiesOverviewProps? by mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are unwrapped from the fragment's bundle; requireArguments throws
        // IllegalStateException if the fragment was created without arguments.
        val navArgs by NavDelegate(
            PartiesOverviewFragmentArgs::class,
            { requireArguments() },
            { fragmentArgs: PartiesOverviewFragmentArgs -> fragmentArgs.args },
        )

        // render is the runtime's output callback, so props only reach the UI through it once the
        // runtime is attached here.
        attachToOolongRuntime(
            dependencies.runtimeHelper,
            { null },
            {
                // The first model is built from the destination: the party overview starts
                // loading, nothing is confirmed yet, and back presses are handled by the screen.
                PartiesOverviewModel(
                    eventId = navArgs.eventId,
                    partyId = navArgs.partyId,
                    asyncAuthorizedUserId = Async.Uninitialized,
                    asyncPartyOverviewData = Async.Loading,
                    reservedForGuestsModel = PartiesOverviewModel.TicketsReservedForGuestsModel.Editable(0),
                    isShowingShareSheet = false,
                    confirmationModel = PartiesOverviewModel.ConfirmationModel.Hidden,
                    asyncRefreshEventTickets = Async.Uninitialized,
                    asyncCancelPartyData = Async.Uninitialized,
                    handleBackPress = true,
                    shouldAutoTriggerLeaveModal = navArgs.shouldAutoTriggerLeaveModal,
                )
            },
            ::render,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The same arguments, wrapped as a PartiesOverviewNavDestination, give the event and party
        // ids that scope the toast overlay.
        val navDestination by NavDelegate(
            PartiesOverviewFragmentArgs::class,
            { requireArguments() },
            { fragmentArgs: PartiesOverviewFragmentArgs -> PartiesOverviewNavDestination(fragmentArgs.args) },
        )
        // The observer is captured before launch, so the coroutine does not read dependencies
        // itself.
        val subNavigationNewsObserver = dependencies.overviewSubNavigationNewsObserver
        // The collector runs in the view's lifecycleScope, so it is cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The channel id is the qualified name of the news type; requireNotNull throws only if
            // that name is null, which Kotlin returns for local or anonymous classes. Failures are
            // not rethrown: the failure wrapped in the Impl case is passed to
            // crashReporter.failsafe.
            subNavigationNewsObserver.observeNews(
                this@PartiesOverviewFragment,
                NewsChannelId(requireNotNull(PartiesOverviewSubNavigationNews::class.qualifiedName)),
                // Every news item on the channel is accepted
                { _: PartiesOverviewSubNavigationNews -> true },
                { news: PartiesOverviewSubNavigationNews ->
                    when (news) {
                        is PartiesOverviewSubNavigationNews.NavigateToRemoveGuests -> {
                            // The event and party ids from the news item are packed into the
                            // remove-guests destination's argument bundle and sent along the
                            // action from this screen.
                            findNavController().navigate(
                                R.id.action_fragmentPartiesOverview_to_navigation_parties_remove_guests,
                                PartiesRemoveGuestsFragmentArgs(
                                    PartiesRemoveGuestsNavDestination.Args(
                                        eventId = news.eventId,
                                        partyId = news.partyId,
                                    ),
                                ).toBundle(),
                            )
                        }
                    }
                },
                { failure: NewsObservationFailureDomain ->
                    crashReporter.failsafe((failure as NewsObservationFailureDomain.Impl).failure)
                },
            )
        }
        // setLegacyContent returns the View hosting the Compose content, and because that content
        // reads props, each render call recomposes it.
        return setLegacyContent {
            // Copying props into a local lets the null check smart-cast it, because a delegated
            // property cannot be smart-cast.
            val safeProps = props
            // Nothing fullscreen is drawn before the first props.
            if (safeProps != null) {
                PartiesOverviewComposables.PartiesOverviewFullscreen(props = safeProps)
            }
            // The overlay sits outside the null check, so toasts can show even before the first
            // props arrive.
            PartiesOverviewToastOverlayComposable(
                overviewNewsObserver = dependencies.overviewNewsObserver,
                eventId = navDestination.args.eventId,
                partyId = navDestination.args.partyId,
                partiesToastAnalytics = partiesToastAnalytics,
            )
        }
    }

    /**
     * Each props the runtime pushes replaces the shown ones.
     */
    private fun render(newProps: PartiesOverviewProps) {
        props = newProps
    }
}
