/*
 * Adapter data observer whose single callback, onAnyChange, throws a NullPointerException whenever
 * it runs.
 */
package com.galrotro.android.utilities

import com.galrotro.android.ui.recyclerview.AnyChangeAdapterDataObserver

class MaintainTopFocusDataObserver: AnyChangeAdapterDataObserver() {

    override fun onAnyChange() {
        throw NullPointerException()
    }

}
