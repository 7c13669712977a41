/*
 * Routes RecyclerView adapter change, insert, move and remove notifications into one abstract
 * callback, discarding their positions and counts.
 */
package com.galrotro.android.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class AnyChangeAdapterDataObserver : RecyclerView.AdapterDataObserver() {

  /**
   * Subclasses implement this; it receives no details of which items changed.
   */
  abstract fun onAnyChange()

  /**
   * These overrides are final, so subclasses cannot bypass onAnyChange.
   */
  final override fun onChanged() {
    onAnyChange()
  }

  final override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    onAnyChange()
  }

  final override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    onAnyChange()
  }

  final override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    onAnyChange()
  }

  final override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
    onAnyChange()
  }

  final override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
    onAnyChange()
  }
}
