/*
 * Checks that an EventsSearchAdapter can be removed from a RecyclerView and set on it again
 * without failing. The test has no assertion: it passes when no exception is thrown.
 */
package com.galrotro.android.adapters.recycler

import android.app.Application
import android.support.v7.widget.RecyclerView
import com.galrotro.android.adapters.EventsSearchAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class EndlessTypedRecyclerAdapterTest {

    /** A recreated list view takes the same adapter again, which must not register its observer twice. */
    @Test
    fun adapterCanBeAttachedAgainAfterDetach() {
        val adapter = EventsSearchAdapter(ArrayList())
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.swapAdapter(adapter, false)
        // Swapping in null detaches the adapter, which unregisters the list's data observer.
        list.swapAdapter(null, false)
        // If the observer were still registered, Android's Observable would throw
        // IllegalStateException here.
        list.swapAdapter(adapter, false)
    }
}
