/*
 * Shows a Compose loading or error screen while it waits for an event from the injected extra
 * handler, then passes that event to the owner's navigation callback. Its Dagger component comes
 * from a Host found on the fragment itself, its parent fragments or its activity. The loading and
 * error flags in the parcelable state decide what render shows. Render posts its work to the view,
 * so it can be called from any thread.
 */
package com.galrotro.android.event.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent
import com.galrotro.android.event.dagger.EventRoutingFragmentComponent
import com.galrotro.android.event.navigation.EventRoutingExtraHandler
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EventRoutingFragment :
    BaseGalroTroFragment<EventRoutingFragment.State, EventRoutingFragmentComponent>() {

    /**
     * Set by component.inject in injectSelf, so it must be injected before onViewCreated
     * subscribes to it.
     */
    lateinit var eventExtraHandler: EventRoutingExtraHandler

    /**
     * Cleared in onDestroyView, so the subscriptions live only as long as the view; clear leaves
     * it usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun createInitialState(): State {
        return State(
            loading = true,
            error = false,
        )
    }

    lateinit var content: SgComposeView

    override fun generateFragmentComponent(parentComponent: Any?): EventRoutingFragmentComponent {
        // Look for a Host on this fragment, then up the parent fragments, then on the activity
        val visited = ArrayList<Class<*>>()
        // Classes are recorded only to build the failure message below.
        visited.add(javaClass)

        var host = (this as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
        if (host == null) {
            var parent = parentFragment
            while (true) {
                if (parent == null) {
                    // Once the parent chain runs out, the activity is the last place searched.
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
                    break
                }
                visited.add(parent.javaClass)
                host = (parent as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
                if (host != null) {
                    break
                }
                parent = parent.parentFragment
            }
        }

        if (host == null) {
            // Throws IllegalStateException, naming each class searched, starting with this
            // fragment's class.
            error("Required instance was not found; visited " + visited.joinToString(", ") { it.name })
        }

        return host.activityComponent
            .newEventRoutingFragmentComponent()
    }

    override fun injectSelf(component: EventRoutingFragmentComponent) {
        component.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = SgComposeView(inflater.context)

        return content
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A zero delay on the computation scheduler still moves the emission onto that scheduler,
        // so the subscribe callback and the navigation call run off the subscribing thread.
        disposables.add(
            eventExtraHandler.event()
                .delay(0L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnSubscribe {
                    fragmentState = State(loading = true, error = false)
                    render()
                }
                .doAfterTerminate {
                    fragmentState = fragmentState.copy(
                        loading = false,
                    )
                    render()
                }
                .subscribe { event ->
                    val navigation = navigation

                    // Navigation must be assigned before the event arrives, or this callback
                    // throws.
                    if (navigation != null) {
                        navigation.startEventScreen(event)
                    } else {
                        error("Navigation requested when navigation wasn't set up")
                    }
                }
        )

        // A separate error stream, e.g. loading=true becomes loading=false with error=true, which
        // keeps the screen visible with its error content shown.
        disposables.add(eventExtraHandler.error.subscribe {
            fragmentState = fragmentState.copy(loading = false, error = true)
            render()
        })

        render()
    }

    /**
     * Assigned by the owner of the fragment and read only when the event arrives.
     */
    var navigation: Navigation? = null

    data class State(
        val loading: Boolean,
        val error: Boolean,
    ) : Parcelable {

        /**
         * Writes loading then error as 0 or 1, the same order createFromParcel reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (loading) 1 else 0)
            dest.writeInt(if (error) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<State> {

            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    loading = parcel.readInt() != 0,
                    error = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    data class Navigation(val startEventScreen: (Event) -> Unit)

    interface Host {

        // Component of the hosting activity, used to build this fragment's component
        val activityComponent: EventRoutingActivityComponent
    }

    fun render() {
        // Posting moves the work onto the view's UI thread and reads fragmentState when the post
        // runs, not when render is called.
        content.post {
            val loading = fragmentState.loading

            // Visible while loading or on error; when loading=false and error=false, the view is
            // GONE and the composition is disposed.
            content.visibility = if (loading || fragmentState.error)
                View.VISIBLE
            else
                View.GONE

            if (content.visibility == View.VISIBLE) {
                content.setContent(
                    null,
                    content = {
                        EventRoutingScreen(
                            isVisible = fragmentState.error,
                            onBack = { requireActivity().finish() },
                        )
                    },
                )
            } else {
                content.disposeComposition()
            }
        }
    }
}
