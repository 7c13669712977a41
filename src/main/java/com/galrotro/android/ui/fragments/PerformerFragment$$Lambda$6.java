/*
 * Sets the grid's column count from the events list's measured width. It has to run after the list
 * is measured, because before that the width is zero and the count falls back to one.
 */
package com.galrotro.android.ui.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;

import com.galrotro.android.utilities.ViewUtils;

final class PerformerFragment$$Lambda$6 implements Runnable {
    private final PerformerFragment arg$1;

    private PerformerFragment$$Lambda$6(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    public static Runnable lambdaFactory$(PerformerFragment performerFragment) {
        return new PerformerFragment$$Lambda$6(performerFragment);
    }

    @Override
    public void run() {
        PerformerFragment performerFragment = this.arg$1;
        GridLayoutManager gridManager = performerFragment.gridManager;
        ViewGroup eventsListView = performerFragment.eventsListView;
        // One column per 300dp of list width, at least one.
        gridManager.setSpanCount(Math.max((int) Math.floor((double) (((float) eventsListView.getMeasuredWidth()) / ViewUtils.dpToPx(eventsListView, 300.0f))), 1));
    }
}
