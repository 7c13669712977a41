/*
 * Ties a runtime helper's render proxy to a fragment's lifecycle. Pausing makes the proxy drop
 * props, and resuming re-enables it and replays its last props. Destroy detaches the render
 * callback, finalizes the helper only when the fragment is being removed or its activity is
 * finishing, and unregisters the observer.
 */
package com.galrotro.oolong.fragment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The [LifecycleEventObserver] that ties an Oolong runtime's render proxy to a [Fragment]'s lifecycle.
 */
public class OolongFragmentLifecycleHandler<Message : Any, Model : Any, Props : Any, SavedState : Parcelable>(
    private val helper: OolongRuntimeHelper<Message, Model, Props, SavedState>,
    private val fragment: Fragment
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume requires the helper to already hold a proxy; a null proxy throws
                // IllegalStateException.
                val proxy = helper.renderProxy ?: error("onResume should not be called before onCreate")
                proxy.shouldDropProps = false
                val savedProps = proxy.lastProps
                // Replays the proxy's most recent props so the view catches up on resume; if none
                // were recorded, nothing renders.
                if (savedProps != null) {
                    val render = proxy.render ?: error("render property must be set")
                    render(savedProps)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                helper.renderProxy?.shouldDropProps = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                val proxy = helper.renderProxy
                if (proxy != null) {
                    proxy.shouldDropProps = true
                    proxy.render = null
                }
                // Finalize on real removal or when the host is finishing; any other destroy
                // leaves the runtime alive.
                if (fragment.isRemoving || fragment.activity?.isFinishing == true) {
                    helper.finalize()
                }
                // Unregisters on every destroy, whether finalized or not, so this observer
                // receives no further events.
                source.lifecycle.removeObserver(this)
            }
            else -> {

            }
        }
    }
}
