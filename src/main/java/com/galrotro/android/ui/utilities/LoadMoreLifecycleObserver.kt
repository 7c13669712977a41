/*
 * Ties a scroll listener and an adapter data observer to a lifecycle owner. It attaches both on
 * resume and detaches both on pause, so their callbacks run only while the owner is resumed.
 */
package com.galrotro.android.ui.utilities

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter

class LoadMoreLifecycleObserver(
    private val recyclerView: RecyclerView,
    private val scrollListener: RecyclerView.OnScrollListener,
    private val adapter: EpoxyControllerAdapter,
    private val dataObserver: RecyclerView.AdapterDataObserver
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        recyclerView.removeOnScrollListener(scrollListener)
        adapter.unregisterAdapterDataObserver(dataObserver)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        recyclerView.addOnScrollListener(scrollListener)
        // Adapter changes made while paused are not reported, so nothing reacts until the next
        // change or scroll.
        adapter.registerAdapterDataObserver(dataObserver)
    }
}
