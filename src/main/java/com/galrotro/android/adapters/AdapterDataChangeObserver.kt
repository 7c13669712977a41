/*
 * Receives RecyclerView adapter change notifications, both whole-set and ranged, and every one of
 * its callbacks throws NullPointerException, so any notification that reaches a registered
 * instance ends in that exception instead of returning.
 */
package com.galrotro.android.adapters

import androidx.recyclerview.widget.RecyclerView

public class AdapterDataChangeObserver : RecyclerView.AdapterDataObserver() {
    public override fun onChanged() {
        throw NullPointerException()
    }

    public override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    public override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }

    public override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        throw NullPointerException()
    }

    public override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        throw NullPointerException()
    }
}
