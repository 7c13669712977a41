package com.galrotro.android.state

import android.os.Parcelable

import com.galrotro.android.ui.activities.`BaseFragmentActivity$onCreate$bundle$1`

/**
 * State is keyed by an Int id; implementations return null when no state is available.
 */
interface StateStore {
    operator fun get(id: Int, loader: `BaseFragmentActivity$onCreate$bundle$1`): Any?
    operator fun set(state: Parcelable, id: Int)
}
