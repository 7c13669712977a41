package com.galrotro.android.ui.util;

import android.support.v7.widget.RecyclerView;

import rx.functions.Action0;

/**
 * A listener to know when scrolling of the passed recycler view ends,
 * by keeping track of {@link RecyclerView#onScrollStateChanged(int)}
 */
public final class ScrollEndListener extends RecyclerView.OnScrollListener {

    /**
     * The action that will be called when the scroll is stopped.
     */
    private final Action0 action;

    public ScrollEndListener(Action0 action) {
        this.action = action;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //scroll ended, perform action
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Fires only once: the listener removes itself at the first idle state and must be
            // added again for the next scroll. A list that is already idle fires nothing until a
            // scroll starts and stops.
            action.call();
            recyclerView.removeOnScrollListener(this);
        }
    }
}
