/*
 * A store that keeps nothing: get always returns null, and set discards the state.
 */
package com.galrotro.android.state

import android.os.Parcelable


class StateStoreNoop : StateStore {

    override fun <T> get(id: Int, loader: Parcelable.Creator<T>): T? {
        return null
    }

    override fun set(state: Parcelable, id: Int) {
    }
}
