package com.galrotro.android.state

import android.os.Parcelable

import com.galrotro.android.ui.activities.`BaseFragmentActivity$onCreate$bundle$1`

/**
 * Keeps nothing: set discards the state and get always returns null.
 */
class StateStoreNoop : StateStore {

    override fun get(id: Int, loader: `BaseFragmentActivity$onCreate$bundle$1`): Any? {
        return null
    }

    override fun set(state: Parcelable, id: Int) {
    }
}
