/*
 * Keyed store of Parcelable state; get decodes using the caller's creator.
 */
package com.galrotro.android.state

import android.os.Parcelable


interface StateStore {
    operator fun <T> get(id: Int, loader: Parcelable.Creator<T>): T?
    operator fun set(state: Parcelable, id: Int)
}
