/*
 * Waits for the routing extra handler to emit an event, then passes it to the navigation callback.
 * The component comes from a Host that is looked up on this fragment, then on its parent
 * fragments, then on the activity. A State with loading and error flags is set by the event and
 * error streams and shown by render. Both subscriptions start in onViewCreated and are cleared in
 * onDestroyView.
 */
package com.galrotro.android.event.ui.hybrid

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.event.HybridEventRoutingFragmentComponent
import com.galrotro.android.event.navigation.HybridRoutingExtraHandler
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.FragmentHybridEventRoutingBinding
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Resolves the event from the routing extras and hands it to [Navigation.startEventScreen].
 */
class HybridEventRoutingFragment :
    BaseGalroTroFragment<HybridEventRoutingFragment.State, HybridEventRoutingFragmentComponent>() {

    // region DI
    interface Host {
        fun provideComponent(): HybridEventRoutingFragmentComponent
    }

    /**
     * The first non-null provideInstance result wins, with ancestors checked nearest first. The
     * visited list only feeds the failure message, so a failed lookup from a nested fragment reads
     * like "...HybridEventRoutingFragment, ...ParentFragment".
     */
    override fun generateFragmentComponent(parentComponent: Any?): HybridEventRoutingFragmentComponent {
        // Look for a Host on this fragment, then on each parent fragment, then on the activity
        val visited = ArrayList<Class<*>>()
        visited.add(HybridEventRoutingFragment::class.java)
        // A fragment that is not an InstanceProvider gives null here, so the search goes on
        // instead of failing.
        var host: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent: Fragment? = parentFragment
            while (true) {
                if (parent == null) {
                    // The activity is the last fallback, and its class is never added to visited,
                    // so the message lists only fragments.
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
                    break
                }
                visited.add(parent.javaClass)
                val found: Any? = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (found != null) {
                    host = found
                    break
                }
                parent = parent.parentFragment
            }
        }
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.name }
        }
        // The cast holds only if provideInstance returned an object that implements Host.
        return (host as Host).provideComponent()
    }

    override fun injectSelf(fragmentComponent: HybridEventRoutingFragmentComponent) {
        fragmentComponent.inject(this)
    }

    @Inject
    lateinit var eventExtraHandler: HybridRoutingExtraHandler
    // endregion

    // region State
    @Parcelize
    data class State(
        val loading: Boolean,
        val error: Boolean,
    ) : Parcelable
    // endregion

    lateinit var binding: FragmentHybridEventRoutingBinding

    /**
     * Must be assigned before the delayed event arrives, otherwise requireNotNull throws inside
     * the subscriber.
     */
    var navigation: Navigation? = null

    /**
     * Outlives the view: clear() keeps the container usable, so a recreated view can add new
     * subscriptions to it.
     */
    val disposables = CompositeDisposable()

    // region Lifecycle
    override fun createInitialState() = State(loading = true, error = false)

    override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hybrid_event_routing, parent, false)
        binding = FragmentHybridEventRoutingBinding.bind(view)

        // Opens the contact help page, which is reachable from the error screen.
        binding.actionButton.setOnClickListener {
            startActivity(WebsiteIntent(requireActivity(), AppHelpUrlBuilder.contact()))
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new view subscribes again, and doOnSubscribe resets the flags to loading with no
        // error. The event is then held back 100 ms before navigation runs.
        disposables.add(
            eventExtraHandler
                .event()
                .delay(100, TimeUnit.MILLISECONDS)
                .doOnSubscribe {
                    fragmentState = fragmentState.copy(loading = true, error = false)
                    render()
                }
                .doAfterTerminate {
                }
                .subscribe { event ->
                    requireNotNull(navigation) { "Navigation requested when navigation wasn't set up" }
                        .startEventScreen(event)
                },
        )

        // Shows the error and hides the loading indicator, but leaves the event subscription
        // running.
        disposables.add(
            eventExtraHandler
                .error
                .subscribe {
                    fragmentState = fragmentState.copy(loading = false, error = true)
                    render()
                },
        )

        // Draws the current state (initially loading) before either stream emits.
        render()
    }
    // endregion

    // region Render
    fun render() {
        // Posting runs the updates on the view's thread whatever thread calls render.
        // fragmentState is read when the runnable runs, so the latest state wins.
        binding.rootView.post {
            binding.loading.visibility = if (fragmentState.loading) View.VISIBLE else View.GONE
            binding.error.visibility = if (fragmentState.error) View.VISIBLE else View.GONE
        }
    }
    // endregion

    // region Analytics
    fun trackScreenView() {
    }
    // endregion

    // region Navigation
    data class Navigation @Inject constructor(
        val startEventScreen: StartEventScreen,
    ) {
        /**
         * Being a fun interface, this can be supplied as a lambda.
         */
        fun interface StartEventScreen {
            operator fun invoke(event: Event)
        }
    }
    // endregion
}
