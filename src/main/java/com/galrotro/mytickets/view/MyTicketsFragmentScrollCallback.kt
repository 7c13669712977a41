/*
 * Adapts a Kotlin lambda to an RxJava Function, and decides when swipe-to-refresh may start.
 */
package com.galrotro.mytickets.view

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Function

internal class MyTicketsFragmentScrollMapper<T : Any, A, B>(
    private val transform: (T) -> Pair<A, B>,
) : Function<T, Pair<A, B>> {
    override fun apply(t: T): Pair<A, B> = transform(t)
}

/**
 * Lets the swipe-to-refresh gesture start only once the list can't scroll back any further.
 */
internal class MyTicketsFragmentScrollCallback(
    private val fragment: MyTicketsFragment,
) : SwipeRefreshLayout.OnChildScrollUpCallback {
    /**
     * Before the list is composed, listState is null, so this returns false and refresh is
     * allowed. Otherwise refresh is blocked while the list can still scroll backward.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        val listState = fragment.listState
        return listState != null && listState.canScrollBackward
    }
}
